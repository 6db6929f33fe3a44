/*
 * Holds a fixed table of integer arrays as public static fields, with no methods and no logic of
 * its own. Each value falls in one of two numeric bands, one near 16.84 million and one near 2.13
 * billion. Each non-empty array lists its values in strictly ascending order, so no array repeats
 * a value and any array that mixes bands puts the smaller band first. Many arrays are empty, many
 * overlap in content, and two pairs are equal element for element.
 */
package com.ss.galaxy.s21.music.player;

/**
 * Declared final, so it cannot be subclassed; every member is static, so readers need no instance,
 * and all data is set once when the class initializes.
 */
public final class StyleableAttrIds {
    /**
     * A zero-length array: a loop over it runs no times and reading index 0 throws
     * ArrayIndexOutOfBoundsException. Each empty literal in this class makes its own object, so
     * attrIds001 and attrIds004 are equal under Arrays.equals but differ under ==.
     */
    public static final int[] attrIds001 = new int[]{};
    /**
     * The final modifier fixes only the reference; the elements stay writable through the field,
     * and because the field is static a write is seen by every reader of the class.
     */
    public static final int[] attrIds002 = new int[]{16842931};
    /**
     * The single value 16843071 here also appears inside attrIds041, attrIds129 and attrIds136.
     */
    public static final int[] attrIds003 = new int[]{16843071};
    public static final int[] attrIds004 = new int[]{};
    public static final int[] attrIds005 = new int[]{2130968645, 2130968652, 2130968776,
        2130968985, 2130969377, 2130969477};
    public static final int[] attrIds006 = new int[]{2130968919, 2130969019};
    public static final int[] attrIds007 = new int[]{2130968613,
        2130968614, 2130968615};
    public static final int[] attrIds008 = new int[]{};
    /**
     * Equal element for element to attrIds122, yet the two are separate objects, so a change to
     * one leaves the other as it is and == between them is false.
     */
    public static final int[] attrIds009 = new int[]{16843036, 16843156,
        16843157, 16843158,
        16843532, 16843533};
    public static final int[] attrIds010 = new int[]{16842960, 16843161};
    public static final int[] attrIds011 = new int[]{16843161, 16843849,
        16843850, 16843851};
    public static final int[] attrIds012 = new int[]{};
    public static final int[] attrIds013 = new int[]{2130969362, 2130969363,
        2130969365, 2130969366};
    public static final int[] attrIds014 = new int[]{2130969117,
        2130969118};
    /**
     * Shows the ordering rule for mixed arrays: 16843033 from the lower band comes before
     * 2130969353, 2130969465 and 2130969466 from the upper band.
     */
    public static final int[] attrIds015 = new int[]{16843033, 2130969353,
        2130969465, 2130969466};
    public static final int[] attrIds016 = new int[]{16843074, 2130969461,
        2130969462, 2130969463};
    public static final int[] attrIds017 = new int[]{16842804, 16843117,
        16843118, 16843119,
        16843120, 16843666,
        16843667};
    public static final int[] attrIds018 = new int[]{};
    public static final int[] attrIds019 = new int[]{};
    public static final int[] attrIds020 = new int[]{2130968646,
        2130968656, 2130968658,
        2130969000, 2130969173, 2130969210,
        2130969509};
    /**
     * Its two values, 2130968718 and 2130968722, are the exact gaps in the otherwise consecutive
     * run held by attrIds029.
     */
    public static final int[] attrIds021 = new int[]{2130968718, 2130968722};
    public static final int[] attrIds022 = new int[]{};
    public static final int[] attrIds023 = new int[]{2130968639, 2130968640, 2130968641,
        2130968642, 2130968643, 2130968644};
    public static final int[] attrIds024 = new int[]{};
    public static final int[] attrIds025 = new int[]{};
    public static final int[] attrIds026 = new int[]{};
    public static final int[] attrIds027 = new int[]{2130968620};
    public static final int[] attrIds028 = new int[]{};
    /**
     * Covers 2130968714 through 2130968727 except 2130968718 and 2130968722, which sit in
     * attrIds021 instead, leaving twelve values.
     */
    public static final int[] attrIds029 = new int[]{2130968714,
        2130968715, 2130968716, 2130968717,
        2130968719, 2130968720, 2130968721,
        2130968723, 2130968724, 2130968725,
        2130968726, 2130968727};
    public static final int[] attrIds030 = new int[]{};
    public static final int[] attrIds031 = new int[]{2130968730,
        2130968749, 2130968750,
        2130968751, 2130969304,
        2130969341, 2130969342};
    public static final int[] attrIds032 = new int[]{2130968760,
        2130968761, 2130968762,
        2130968763};
    public static final int[] attrIds033 = new int[]{2130969015,
        2130969017, 2130969018};
    public static final int[] attrIds034 = new int[]{2130968765,
        2130968768};
    /**
     * Shares 2130969061 with attrIds037 and 2130969165 with the one-value array attrIds106.
     */
    public static final int[] attrIds035 = new int[]{2130969061,
        2130969165, 2130969305};
    public static final int[] attrIds036 = new int[]{};
    public static final int[] attrIds037 = new int[]{2130969061,
        2130969062};
    public static final int[] attrIds038 = new int[]{16843173, 16843551,
        2130968621};
    public static final int[] attrIds039 = new int[]{16843015, 2130968697,
        2130968703, 2130968704};
    public static final int[] attrIds040 = new int[]{};
    /**
     * Largest array here; it shares the run 2130969063 through 2130969113 with attrIds070. In that
     * run it skips 2130969105, and after it jumps from 2130969113 to 2130969116; the three skipped
     * values 2130969105, 2130969114 and 2130969115 appear in attrIds045.
     */
    public static final int[] attrIds041 = new int[]{16842948, 16842965,
        16842966, 16842967, 16842968,
        16842969, 16842972, 16843039,
        16843040, 16843071,
        16843072, 16843699,
        16843700, 16843840, 2130968660,
        2130968661, 2130968662, 2130968713,
        2130968806, 2130968809,
        2130968810, 2130968945,
        2130968946, 2130968947,
        2130968948, 2130968949,
        2130968950, 2130968951,
        2130968952, 2130968953, 2130968954,
        2130968955, 2130968956, 2130968957,
        2130968959, 2130968960, 2130968961,
        2130968962, 2130968963, 2130969055,
        2130969063, 2130969064, 2130969065, 2130969066,
        2130969067, 2130969068, 2130969069, 2130969070,
        2130969071, 2130969072, 2130969073, 2130969074,
        2130969075, 2130969076, 2130969077,
        2130969078, 2130969079, 2130969080, 2130969081,
        2130969082, 2130969083, 2130969084,
        2130969085, 2130969086, 2130969087, 2130969088,
        2130969089, 2130969090, 2130969091, 2130969092,
        2130969093, 2130969094, 2130969095,
        2130969096, 2130969097, 2130969098,
        2130969099, 2130969100, 2130969101,
        2130969102, 2130969103, 2130969104,
        2130969106, 2130969107, 2130969108,
        2130969109, 2130969110, 2130969111,
        2130969112, 2130969113,
        2130969116};
    public static final int[] attrIds042 = new int[]{2130968812, 2130969246};
    public static final int[] attrIds043 = new int[]{};
    public static final int[] attrIds044 = new int[]{2130969049, 2130969367};
    /**
     * Apart from its leading 16842931, which it shares with attrIds002 and attrIds072, its
     * upper-band values include the three that attrIds041 leaves out.
     */
    public static final int[] attrIds045 = new int[]{16842931, 2130969058,
        2130969059, 2130969060, 2130969105,
        2130969114, 2130969115};
    public static final int[] attrIds046 = new int[]{};
    public static final int[] attrIds047 = new int[]{};
    public static final int[] attrIds048 = new int[]{2130968779, 2130968899,
        2130968929, 2130968991,
        2130969335, 2130969339};
    public static final int[] attrIds049 = new int[]{2130968663, 2130968664};
    public static final int[] attrIds050 = new int[]{};
    /**
     * Holds only the first value of attrIds049, 2130968663.
     */
    public static final int[] attrIds051 = new int[]{2130968663};
    public static final int[] attrIds052 = new int[]{2130969040, 2130969123};
    public static final int[] attrIds053 = new int[]{2130968966, 2130968967,
        2130968968, 2130968969, 2130968970,
        2130968971, 2130968972};
    public static final int[] attrIds054 = new int[]{};
    public static final int[] attrIds055 = new int[]{16843017, 16843264,
        2130968976};
    public static final int[] attrIds056 = new int[]{16842755, 16842960,
        16842961};
    /**
     * Equals attrIds056 with its middle value 16842960 removed.
     */
    public static final int[] attrIds057 = new int[]{16842755,
        16842961};
    public static final int[] attrIds058 = new int[]{};
    public static final int[] attrIds059 = new int[]{16843173, 16844052};
    public static final int[] attrIds060 = new int[]{};
    public static final int[] attrIds061 = new int[]{2130969221, 2130969223,
        2130969224};
    public static final int[] attrIds062 = new int[]{};
    public static final int[] attrIds063 = new int[]{};
    public static final int[] attrIds064 = new int[]{};
    public static final int[] attrIds065 = new int[]{};
    public static final int[] attrIds066 = new int[]{};
    public static final int[] attrIds067 = new int[]{};
    public static final int[] attrIds068 = new int[]{};
    public static final int[] attrIds069 = new int[]{};
    /**
     * Shares most of its upper-band run with attrIds041 but also lacks 2130969094, which
     * attrIds041 and attrIds105 hold, and ends with 2130969174, 2130969178, 2130969181 and
     * 2130969185, which attrIds041 lacks.
     */
    public static final int[] attrIds070 = new int[]{16842948, 16842996,
        16842997, 16842999, 16843000,
        16843001, 16843002, 16843701,
        16843702, 2130968660, 2130968661,
        2130968662, 2130968713,
        2130968809, 2130968810,
        2130969063, 2130969064,
        2130969065, 2130969066,
        2130969067, 2130969068, 2130969069,
        2130969070, 2130969071, 2130969072, 2130969073,
        2130969074, 2130969075, 2130969076,
        2130969077, 2130969078, 2130969079, 2130969080,
        2130969081, 2130969082, 2130969083, 2130969084,
        2130969085, 2130969086, 2130969087,
        2130969088, 2130969089, 2130969090,
        2130969091, 2130969092, 2130969093, 2130969095,
        2130969096, 2130969097, 2130969098, 2130969099,
        2130969100, 2130969101, 2130969102,
        2130969103, 2130969104, 2130969106, 2130969107,
        2130969108, 2130969109, 2130969110,
        2130969111, 2130969112, 2130969113, 2130969174,
        2130969178, 2130969181, 2130969185};
    public static final int[] attrIds071 = new int[]{};
    public static final int[] attrIds072 = new int[]{16842931, 16842996,
        16842997, 16843137};
    public static final int[] attrIds073 = new int[]{2130969012,
        2130969016};
    public static final int[] attrIds074 = new int[]{16843436, 16843437};
    public static final int[] attrIds075 = new int[]{2130968647, 2130968648,
        2130968649, 2130968650};
    public static final int[] attrIds076 = new int[]{2130969142, 2130969143,
        2130969144, 2130969145, 2130969146};
    public static final int[] attrIds077 = new int[]{16843296};
    public static final int[] attrIds078 = new int[]{};
    /**
     * Its last two values, 2130969304 and 2130969342, are also in attrIds031.
     */
    public static final int[] attrIds079 = new int[]{2130968729, 2130969304,
        2130969342};
    public static final int[] attrIds080 = new int[]{};
    public static final int[] attrIds081 = new int[]{};
    public static final int[] attrIds082 = new int[]{};
    /**
     * Equal element for element to attrIds084 but a separate object; its first value 2130968703
     * also appears in attrIds039, and its second, 2130969507, is the only value of attrIds127.
     */
    public static final int[] attrIds083 = new int[]{2130968703, 2130969507};
    public static final int[] attrIds084 = new int[]{2130968703, 2130969507};
    public static final int[] attrIds085 = new int[]{2130969306, 2130969309};
    /**
     * Differs from attrIds087 only in its first value; both end with 16844159 and 2130969122.
     */
    public static final int[] attrIds086 = new int[]{16843958, 16844159,
        2130969122};
    public static final int[] attrIds087 = new int[]{16842804, 16844159,
        2130969122};
    public static final int[] attrIds088 = new int[]{2130968767, 2130969048};
    public static final int[] attrIds089 = new int[]{2130969205};
    public static final int[] attrIds090 = new int[]{16842766, 16842960,
        16843156, 16843230, 16843231,
        16843232};
    public static final int[] attrIds091 = new int[]{};
    public static final int[] attrIds092 = new int[]{};
    public static final int[] attrIds093 = new int[]{2130969186};
    public static final int[] attrIds094 = new int[]{2130969187, 2130969188,
        2130969189, 2130969190, 2130969191, 2130969192};
    public static final int[] attrIds095 = new int[]{2130968624, 2130968882,
        2130969195, 2130969197, 2130969235, 2130969498};
    public static final int[] attrIds096 = new int[]{2130969213, 2130969216};
    public static final int[] attrIds097 = new int[]{2130968627, 2130968849, 2130969055,
        2130969193, 2130969196, 2130969336};
    public static final int[] attrIds098 = new int[]{2130968865, 2130969056};
    public static final int[] attrIds099 = new int[]{2130969414,
        2130969415, 2130969416};
    public static final int[] attrIds100 = new int[]{};
    public static final int[] attrIds101 = new int[]{2130968764, 2130969413};
    public static final int[] attrIds102 = new int[]{};
    public static final int[] attrIds103 = new int[]{16843126, 16843465,
        2130969218};
    public static final int[] attrIds104 = new int[]{2130969361};
    public static final int[] attrIds105 = new int[]{16842972, 16843551,
        2130969094, 2130969196, 2130969512};
    /**
     * Its only value, 2130969165, is the middle value of attrIds035.
     */
    public static final int[] attrIds106 = new int[]{2130969165};
    public static final int[] attrIds107 = new int[]{2130969183, 2130969508};
    public static final int[] attrIds108 = new int[]{2130969220, 2130969226};
    public static final int[] attrIds109 = new int[]{};
    public static final int[] attrIds110 = new int[]{2130969261};
    public static final int[] attrIds111 = new int[]{2130969020};
    public static final int[] attrIds112 = new int[]{2130968670};
    public static final int[] attrIds113 = new int[]{};
    /**
     * Runs from 2130968831 to 2130968841 but skips 2130968836, giving ten values.
     */
    public static final int[] attrIds114 = new int[]{2130968831, 2130968832,
        2130968833, 2130968834, 2130968835,
        2130968837, 2130968838, 2130968839,
        2130968840, 2130968841};
    public static final int[] attrIds115 = new int[]{};
    /**
     * A gap-free run of twenty values from 2130969311 to 2130969330, so each element equals
     * 2130969311 plus its index; for example index 19 holds 2130969330.
     */
    public static final int[] attrIds116 = new int[]{2130969311,
        2130969312, 2130969313, 2130969314,
        2130969315, 2130969316, 2130969317,
        2130969318, 2130969319,
        2130969320, 2130969321,
        2130969322, 2130969323,
        2130969324, 2130969325,
        2130969326, 2130969327,
        2130969328, 2130969329,
        2130969330};
    public static final int[] attrIds117 = new int[]{};
    public static final int[] attrIds118 = new int[]{2130969345, 2130969346,
        2130969347};
    public static final int[] attrIds119 = new int[]{};
    public static final int[] attrIds120 = new int[]{16842930, 16843126,
        16843131, 16843362, 2130969249};
    public static final int[] attrIds121 = new int[]{16842960, 2130968811};
    public static final int[] attrIds122 = new int[]{16843036, 16843156,
        16843157, 16843158,
        16843532, 16843533};
    /**
     * Its single value 16843161 is also the second value of attrIds010 and the first of
     * attrIds011.
     */
    public static final int[] attrIds123 = new int[]{16843161};
    public static final int[] attrIds124 = new int[]{2130968867};
    /**
     * A gap-free run of eighteen values from 2130969276 to 2130969293, so index 17 holds
     * 2130969293.
     */
    public static final int[] attrIds125 = new int[]{2130969276, 2130969277,
        2130969278, 2130969279, 2130969280,
        2130969281, 2130969282, 2130969283, 2130969284,
        2130969285, 2130969286, 2130969287, 2130969288,
        2130969289, 2130969290, 2130969291, 2130969292,
        2130969293};
    public static final int[] attrIds126 = new int[]{};
    public static final int[] attrIds127 = new int[]{2130969507};
    public static final int[] attrIds128 = new int[]{16842754, 16842994,
        16843087};
    /**
     * Uses only the lower band; its tail 16843087 through 16843102 is a gap-free run of sixteen
     * values.
     */
    public static final int[] attrIds129 = new int[]{16842804, 16842965,
        16842966, 16842967, 16842968, 16842969,
        16842972, 16843039, 16843040,
        16843071, 16843072, 16843087,
        16843088, 16843089, 16843090,
        16843091, 16843092, 16843093, 16843094,
        16843095, 16843096, 16843097, 16843098,
        16843099, 16843100, 16843101, 16843102};
    public static final int[] attrIds130 = new int[]{2130968980};
    public static final int[] attrIds131 = new int[]{};
    public static final int[] attrIds132 = new int[]{2130969443};
    public static final int[] attrIds133 = new int[]{};
    public static final int[] attrIds134 = new int[]{16842804, 2130968909,
        2130968910};
    public static final int[] attrIds135 = new int[]{};
    public static final int[] attrIds136 = new int[]{16842804, 16842965,
        16842998, 16843071, 16843072,
        16843087, 2130968654};
    /**
     * A gap-free run 16843552 through 16843560, then two separate values, 16843770 and 16843840,
     * the latter also the last lower-band value of attrIds041.
     */
    public static final int[] attrIds137 = new int[]{16843552, 16843553,
        16843554, 16843555,
        16843556, 16843557, 16843558,
        16843559, 16843560, 16843770,
        16843840};
    public static final int[] attrIds138 = new int[]{};
    /**
     * Shares its first value 2130968811 with attrIds121; the other four, 2130969267 through
     * 2130969270, form a gap-free run.
     */
    public static final int[] attrIds139 = new int[]{2130968811, 2130969267,
        2130969268, 2130969269, 2130969270};
    public static final int[] attrIds140 = new int[]{2130969300};
    public static final int[] attrIds141 = new int[]{2130968902, 2130969511};
    public static final int[] attrIds142 = new int[]{16842752, 16842970,
        2130969222, 2130969225, 2130969447};
    /**
     * Shares 2130968654 with the last element of attrIds136; the next value 2130968655 follows it
     * directly.
     */
    public static final int[] attrIds143 = new int[]{16842964, 2130968654,
        2130968655};
    /**
     * Its single value 16842948 is also the first element of attrIds041 and attrIds070.
     */
    public static final int[] attrIds144 = new int[]{16842948};
    /**
     * Its first value 16842960 also appears in attrIds010, attrIds056, attrIds090 and attrIds121,
     * and 16842994 also appears in attrIds128.
     */
    public static final int[] attrIds145 = new int[]{16842960, 16842994,
        16842995};
}
