/*
 * Two constants marking how a row's leftmost leading element behaves.
 */
package jp.co.renmeto.tvapp.tver.ui;

public enum ItemRowType {
    TYPE_FIRST_DEFAULT, // 行の一番左に最初に表示する複数のフォーカスのない要素
    TYPE_FIRST_SELECTED // 行の一番左に最初にフォーカスする要素
}
