/*
 * Orders ContactModel items by index letter, placing "#" entries before letters and "@" entries
 * last.
 */
package com.midezo.adddevice.activity.import_address;

import java.util.Comparator;

public class PinyinComparator implements Comparator<ContactModel> {
	
	public int compare(ContactModel o1, ContactModel o2) {
		if (o1.getLetters().equals(o2.getLetters())) {
			return 0;
		}
		// For example, compare("B", "#") returns 1, so "B" sorts after "#". Other pairs fall
		// through to String.compareTo.
		if (o1.getLetters().equals("@")
				|| o2.getLetters().equals("#")) {
			return 1;
		} else if (o1.getLetters().equals("#")
				|| o2.getLetters().equals("@")) {
			return -1;
		} else {
				return o1.getLetters().compareTo(o2.getLetters());
		}
	}

}
