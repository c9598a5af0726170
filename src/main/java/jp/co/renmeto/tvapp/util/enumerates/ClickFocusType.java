/*
 * Enumerates four directional focus moves: up, down, left and right.
 */
package jp.co.renmeto.tvapp.util.enumerates;

public enum ClickFocusType {
  TYPE_UP,
  TYPE_DOWN,
  TYPE_LEFT,
  TYPE_RIGHT
}
