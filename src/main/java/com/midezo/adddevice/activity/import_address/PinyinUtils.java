package com.midezo.adddevice.activity.import_address;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母。Works from the GB2312 code order, where level-1 hanzi are sorted by pinyin, so
 * each Chinese character maps to the initial of its reading; letters and digits are kept as they
 * are. Other characters give "#".
 */
public class PinyinUtils {

    /**
     * GB2312 codes at which each initial starts (A..Z; I, U and V have no reading of their own).
     */
    private static final int[] SECTION_STARTS = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1};
    /**
     * First code after the level-1 hanzi; level-2 hanzi are ordered by radical, not by reading.
     */
    private static final int LEVEL1_END = 0xD7FA;
    private static final char[] SECTION_LETTERS = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o',
            'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    /**
     * Returns one lower-case letter per character of the input (the initial for hanzi), or an
     * empty string for empty input.
     */
    public static String getPingYin(String inputString) {
        if (inputString == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (char c : inputString.trim().toCharArray()) {
            builder.append(getFirstLetter(c));
        }
        return builder.toString();
    }

    private static char getFirstLetter(char c) {
        if (c < 0x80) {
            return Character.isLetterOrDigit(c) ? Character.toLowerCase(c) : '#';
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length < 2) {
            return '#';
        }
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        if (code < SECTION_STARTS[0] || code >= LEVEL1_END) {
            return '#';
        }
        for (int i = SECTION_STARTS.length - 1; i >= 0; i--) {
            if (code >= SECTION_STARTS[i]) {
                return SECTION_LETTERS[i];
            }
        }
        return '#';
    }
}
