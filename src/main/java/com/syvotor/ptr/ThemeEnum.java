/*
 * Maps theme style codes 0, 1 and 2 to constants by declaration order.
 */
package com.syvotor.ptr;

public enum  ThemeEnum {
    DEFAULT,
    STORE_HOUSE,
    CUSTOM;
    public static ThemeEnum fromCode(int code){
        return values()[code];
    }
}
