/*
 * Orders contacts by their letters group. "#" comes before every other value and "@" after every
 * other value, while other groups compare as strings, so "A" precedes "B".
 */
package com.midezo.deviceinfo.activity.import_contact;

import java.util.Comparator;

/*进行数据排序，自定义的一个比较器*/
public class PinyinComparator implements Comparator<ContactModel> {

    /**
     * Equal groups return 0, which leaves the order within a group to the caller's stable sort;
     * both letters must be non-null.
     */
    public int compare(ContactModel o1, ContactModel o2) {
        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        }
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
