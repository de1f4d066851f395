package app.pinyin;

public final class PinyinConverter {

    private static int lookupIndex(char c) {
        int offset = c - 19968;  // '\u4e00' == 19968
        // Example: offset 7005 goes to table two at index 5. Anything past 13999 falls into table
        // three unchecked, so hasPinyin bounds the range first.
        if (offset >= 0 && offset < 7000) {
            return readPinyinCode(PinyinTableOne.flags, PinyinTableOne.codes, offset);
        } else if (7000 <= offset && offset < 14000) {
            offset -= 7000;
            return readPinyinCode(PinyinTableTwo.flags, PinyinTableTwo.codes, offset);
        } else {
            offset -= 14000;
            return readPinyinCode(PinyinTableThree.flags, PinyinTableThree.codes, offset);
        }
    }

    /**
     * 判断字符是否为汉字且有拼音
     */
    public static boolean hasPinyin(char c) {
        return ('\u4E00' <= c && c <= '\u9FA5' && lookupIndex(c) > 0) || '\u3007' == c;
    }

    public static String toPinyin(char c) {
        if (hasPinyin(c)) {
            if (c == '\u3007') {
                return "LING";
            }
            return PinyinStrings.pinyinNames[lookupIndex(c)];
        } else {
            return String.valueOf(c);
        }
    }

    private static short readPinyinCode(byte[] flags, byte[] codes, int offset) {
        /** code index of the specified offset */
        int codeIndex = offset / 8;

        /** bit index in the byte of code index */
        int bitIndex = offset % 8;
        // Example: offset 13 reads codes[13] and tests PinyinStrings.bitMasks[5] against flags[1];
        // if that bit is set, 256 is added.
        short code = (short)(codes[offset] & 0xff);

        /** check the m-bit of byte */
        if ((flags[codeIndex] & PinyinStrings.bitMasks[bitIndex]) != 0) {
            code |= 0x0100;
        }
        return code;
    }
}
