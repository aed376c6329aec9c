/**
 * Declares the module; java.desktop supplies the Swing and AWT classes the window uses.
 */
module Log4JCheck {
    requires java.desktop;
    requires java.base;
    requires jdk.security.auth;
}
