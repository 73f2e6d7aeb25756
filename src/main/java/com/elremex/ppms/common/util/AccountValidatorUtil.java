package com.elremex.ppms.common.util;

import java.util.regex.Pattern;

/**
 * Format checks for the account forms.
 */
public class AccountValidatorUtil {

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobile(String mobile) {
        return Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /** 6 to 12 letters and digits. */
    public static boolean isPassword(String password) {
        return Pattern.matches("^[a-zA-Z0-9]{6,12}$", password);
    }

    public static boolean isEmail(String email) {
        return Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }
}
