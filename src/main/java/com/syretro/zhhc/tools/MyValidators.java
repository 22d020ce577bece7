package com.syretro.zhhc.tools;

import com.rengwuxian.materialedittext.validation.METValidator;

/**
 * The checks of the login and sign-up forms' fields.
 */
public class MyValidators {
    /** Characters a field may not hold: spaces, quotes and markup. */
    private static final String FORBIDDEN = " \t\r\n'\"\\<>;&";

    /** The field is filled in; message null gives the default one. */
    public static METValidator checkEmpty(String message) {
        return new METValidator(message == null ? "不能为空" : message) {
            @Override
            public boolean isValid(CharSequence text, boolean isEmpty) {
                return !isEmpty && text.toString().trim().length() > 0;
            }
        };
    }

    /** The field holds no space, quote or markup character. */
    public static METValidator checkString() {
        return new METValidator("不能包含空格或特殊字符") {
            @Override
            public boolean isValid(CharSequence text, boolean isEmpty) {
                for (int i = 0; i < text.length(); i++) {
                    if (FORBIDDEN.indexOf(text.charAt(i)) >= 0) {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    /** The field holds at least min characters. */
    public static METValidator checkLength(final int min, String message) {
        return new METValidator(message) {
            @Override
            public boolean isValid(CharSequence text, boolean isEmpty) {
                return text.length() >= min;
            }
        };
    }
}
