/*
 * Holds the syllable table that pinyin numbers index into, plus two helpers for reading packed
 * tables: one mask per bit of a byte, and a hex-to-bytes decoder. Everything is static, and the
 * private constructor prevents instances. The last mask is (byte) 0x80, which is -128 as a signed
 * byte. A bit test must therefore compare the masked value with 0 rather than check that it is
 * positive.
 */
package app.pinyin;

/**
 * 拼音表：拼音（大写、不带声调，ü 写作 V），以及读表用的位掩码。
 * 拼音序号 0 表示"没有拼音"，故 pinyinNames[0] 为空串。
 * 码表由 ICU 的 Han-Latin 转写生成（每个汉字取一个读音）。
 */
final class PinyinStrings {

    /**
     * Has 412 entries in alphabetical order, so valid numbers run from 0 to 411; for example, 1
     * gives "A", 4 gives "ANG" and 411 gives "ZUO". A number is a position in this array, so
     * inserting or reordering entries changes the meaning of every stored number after that point.
     * Numbers above 255 need more than one byte to store.
     */
    static final String[] pinyinNames = {
            "", "A", "AI", "AN", "ANG", "AO", "BA", "BAI", "BAN", "BANG",
            "BAO", "BEI", "BEN", "BENG", "BI", "BIAN", "BIAO", "BIE", "BIN", "BING",
            "BO", "BU", "CA", "CAI", "CAN", "CANG", "CAO", "CE", "CEN", "CENG",
            "CHA", "CHAI", "CHAN", "CHANG", "CHAO", "CHE", "CHEN", "CHENG", "CHI", "CHONG",
            "CHOU", "CHU", "CHUA", "CHUAI", "CHUAN", "CHUANG", "CHUI", "CHUN", "CHUO", "CI",
            "CONG", "COU", "CU", "CUAN", "CUI", "CUN", "CUO", "DA", "DAI", "DAN",
            "DANG", "DAO", "DE", "DEN", "DENG", "DI", "DIA", "DIAN", "DIAO", "DIE",
            "DING", "DIU", "DONG", "DOU", "DU", "DUAN", "DUI", "DUN", "DUO", "E",
            "EI", "EN", "ENG", "ER", "FA", "FAN", "FANG", "FEI", "FEN", "FENG",
            "FIAO", "FO", "FOU", "FU", "GA", "GAI", "GAN", "GANG", "GAO", "GE",
            "GEI", "GEN", "GENG", "GONG", "GOU", "GU", "GUA", "GUAI", "GUAN", "GUANG",
            "GUI", "GUN", "GUO", "HA", "HAI", "HAN", "HANG", "HAO", "HE", "HEI",
            "HEN", "HENG", "HONG", "HOU", "HU", "HUA", "HUAI", "HUAN", "HUANG", "HUI",
            "HUN", "HUO", "JI", "JIA", "JIAN", "JIANG", "JIAO", "JIE", "JIN", "JING",
            "JIONG", "JIU", "JU", "JUAN", "JUE", "JUN", "KA", "KAI", "KAN", "KANG",
            "KAO", "KE", "KEI", "KEN", "KENG", "KONG", "KOU", "KU", "KUA", "KUAI",
            "KUAN", "KUANG", "KUI", "KUN", "KUO", "LA", "LAI", "LAN", "LANG", "LAO",
            "LE", "LEI", "LENG", "LI", "LIA", "LIAN", "LIANG", "LIAO", "LIE", "LIN",
            "LING", "LIU", "LONG", "LOU", "LU", "LUAN", "LUN", "LUO", "LV", "LVE",
            "M", "MA", "MAI", "MAN", "MANG", "MAO", "ME", "MEI", "MEN", "MENG",
            "MI", "MIAN", "MIAO", "MIE", "MIN", "MING", "MIU", "MO", "MOU", "MU",
            "NA", "NAI", "NAN", "NANG", "NAO", "NE", "NEI", "NEN", "NENG", "NG",
            "NI", "NIAN", "NIANG", "NIAO", "NIE", "NIN", "NING", "NIU", "NONG", "NOU",
            "NU", "NUAN", "NUN", "NUO", "NV", "NVE", "O", "OU", "PA", "PAI",
            "PAN", "PANG", "PAO", "PEI", "PEN", "PENG", "PI", "PIAN", "PIAO", "PIE",
            "PIN", "PING", "PO", "POU", "PU", "QI", "QIA", "QIAN", "QIANG", "QIAO",
            "QIE", "QIN", "QING", "QIONG", "QIU", "QU", "QUAN", "QUE", "QUN", "RAN",
            "RANG", "RAO", "RE", "REN", "RENG", "RI", "RONG", "ROU", "RU", "RUA",
            "RUAN", "RUI", "RUN", "RUO", "SA", "SAI", "SAN", "SANG", "SAO", "SE",
            "SEN", "SENG", "SHA", "SHAI", "SHAN", "SHANG", "SHAO", "SHE", "SHEI", "SHEN",
            "SHENG", "SHI", "SHOU", "SHU", "SHUA", "SHUAI", "SHUAN", "SHUANG", "SHUI", "SHUN",
            "SHUO", "SI", "SONG", "SOU", "SU", "SUAN", "SUI", "SUN", "SUO", "TA",
            "TAI", "TAN", "TANG", "TAO", "TE", "TENG", "TI", "TIAN", "TIAO", "TIE",
            "TING", "TONG", "TOU", "TU", "TUAN", "TUI", "TUN", "TUO", "WA", "WAI",
            "WAN", "WANG", "WEI", "WEN", "WENG", "WO", "WU", "XI", "XIA", "XIAN",
            "XIANG", "XIAO", "XIE", "XIN", "XING", "XIONG", "XIU", "XU", "XUAN", "XUE",
            "XUN", "YA", "YAN", "YANG", "YAO", "YE", "YI", "YIN", "YING", "YO",
            "YONG", "YOU", "YU", "YUAN", "YUE", "YUN", "ZA", "ZAI", "ZAN", "ZANG",
            "ZAO", "ZE", "ZEI", "ZEN", "ZENG", "ZHA", "ZHAI", "ZHAN", "ZHANG", "ZHAO",
            "ZHE", "ZHEN", "ZHENG", "ZHI", "ZHONG", "ZHOU", "ZHU", "ZHUA", "ZHUAI", "ZHUAN",
            "ZHUANG", "ZHUI", "ZHUN", "ZHUO", "ZI", "ZONG", "ZOU", "ZU", "ZUAN", "ZUI",
            "ZUN", "ZUO"
    };

    /** bitMasks[i] 取一个字节的第 i 位 */
    static final byte[] bitMasks = {1, 2, 4, 8, 16, 32, 64, (byte) 0x80};

    /** 十六进制串转字节数组（码表以十六进制串保存） */
    static byte[] decode(String hex) {
        // Takes two hex digits per byte. An odd-length string loses its last digit, and an empty
        // string yields an empty array.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // parseInt reads each pair as 0..255, and the cast wraps values above 127; for
            // example, "0A" gives 10 and "FF" gives -1. A non-hex character throws
            // NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private PinyinStrings() {
    }
}
