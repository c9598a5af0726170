/*
 * Integer ids for binding variables, mapped back to names by DataBinderMapperImpl.
 */
package jp.co.renmeto.tvapp;

public class BR {  
    public static final int _all = 0;  
    public static final int clickHandler = 1;  
}
