/*
 * Turns the digits found in a string into Persian number words. getParsedString normalises the
 * digits, then splits them into groups of three from the right, adds each group's scale word and
 * joins the groups with " و ". groupWords spells out a single group from 1 to 999.
 */
package com.minefen.utils;

public class PersianNumberConverter {

    private static final String[] ONES = {"", "یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه",
            "ده", "یازده", "دوازده", "سیزده", "چهارده", "پانزده", "شانزده", "هفده", "هجده", "نوزده"};
    private static final String[] TENS = {"", "", "بیست", "سی", "چهل", "پنجاه", "شصت", "هفتاد", "هشتاد", "نود"};
    private static final String[] HUNDREDS = {"", "صد", "دویست", "سیصد", "چهارصد", "پانصد", "ششصد", "هفتصد", "هشتصد", "نهصد"};
    private static final String[] SCALES = {"", " هزار", " میلیون", " میلیارد", " تریلیون"};

    /**
     * Words for the digits in the text (Latin or Persian digits; separators and other characters
     * are skipped). No digits gives "", all zeros gives "صفر".
     */
    public String getParsedString(String number) {
        StringBuilder digits = new StringBuilder();
        // Character.digit maps a digit from any script to 0–9, so Persian and Latin input produce
        // the same string. A minus sign or a decimal point is dropped, so "-12.5" is read as 125.
        for (char c : number.toCharArray()) {
            if (Character.isDigit(c))
                digits.append(Character.digit(c, 10));
        }
        if (digits.length() == 0)
            return "";
        String value = digits.toString().replaceFirst("^0+", "");
        if (value.isEmpty())
            return "صفر";
        // Above 15 digits there is no scale word left in SCALES, so the normalised digits are
        // returned as they are; the cap also keeps every group inside Integer.parseInt.
        if (value.length() > SCALES.length * 3)
            return value;
        StringBuilder words = new StringBuilder();
        // Example with 1005: the first group, 005, gives ONES[5]; the next, 1, gives ONES[1] plus
        // SCALES[1], which is inserted in front together with " و ". Zero groups are skipped, so
        // 1000000 gives only its millions part.
        for (int end = value.length(), scale = 0; end > 0; end -= 3, scale++) {
            int group = Integer.parseInt(value.substring(Math.max(0, end - 3), end));
            if (group == 0)
                continue;
            String part = groupWords(group) + SCALES[scale];
            words.insert(0, words.length() == 0 ? part : part + " و ");
        }
        return words.toString();
    }

    /** Words for 1..999, e.g. 521 -> "پانصد و بیست و یک". */
    private String groupWords(int n) {
        StringBuilder words = new StringBuilder(HUNDREDS[n / 100]);
        n %= 100;
        // Values below 20 index ONES directly. Otherwise the tens word is used, and the unit word
        // is added after " و " only when the unit is not 0; 40 gives TENS[4] alone.
        String rest = n < 20 ? ONES[n] : TENS[n / 10] + (n % 10 == 0 ? "" : " و " + ONES[n % 10]);
        if (!rest.isEmpty())
            words.append(words.length() == 0 ? "" : " و ").append(rest);
        return words.toString();
    }
}
