/*
 * Enumerates seven menu entry kinds, from switch and setting through home.
 */
package jp.co.renmeto.tvapp.util.enumerates;

public enum ClickMenuType {
  TYPE_SWITCH,
  TYPE_SETTING,
  TYPE_SEARCH,
  TYPE_PROGRAM,
  TYPE_MYLIST,
  TYPE_LIVE,
  TYPE_HOME
}
