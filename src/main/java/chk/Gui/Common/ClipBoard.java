/*
 * Holds one static list of copied objects shared across the program and tells each registered
 * ClipBoardClient when it changes. addToClip replaces the whole contents and then calls
 * clipBoardDataAdd on each client in registration order; clearClipList empties the list and calls
 * clipBoardDataClear the same way.
 */
package chk.Gui.Common;

import java.util.ArrayList;
import java.util.Iterator;

public class ClipBoard {

	protected static ArrayList<Object> clipList = new ArrayList<Object>();
	protected static ArrayList<ClipBoardClient> listener = new ArrayList<ClipBoardClient>();
	/**
	 * A client already registered is not added again, so it is called once per change.
	 */
	public static void addListener(ClipBoardClient client) {
		if(!listener.contains(client)) {
			listener.add(client);
		}
	}
	public static void removeListener(ClipBoardClient client) {
		listener.remove(client);
	}

	public static void addToClip(ArrayList<Object> list) {
		clipList.clear();
		clipList.addAll(list);
		Iterator<ClipBoardClient> it = listener.iterator();
		ClipBoardClient client = null;
		while(it.hasNext()) {
			client = it.next();
			client.clipBoardDataAdd();
		}
	}
	/**
	 * Returns the live list itself, so changes made through it reach no client.
	 */
	public static ArrayList<Object> clipList() {
		return clipList;
	}
	public static void clearClipList() {
		clipList.clear();
		Iterator<ClipBoardClient> it = listener.iterator();
		ClipBoardClient client = null;
		while(it.hasNext()) {
			client = it.next();
			client.clipBoardDataClear();
		}
	}
}
