/*
 * SQL text for the search_suggests table: a substring LIKE lookup ordered by priority, a delete of
 * every row, and a multi-row insert whose VALUES list is filled in by String.format.
 */
package jp.co.calsazo.tver.basis.sqlite.search;

class SQLStatement {

    /**
     * 入力された文字列で検索キーワード取得
     */
    final static String SEARCH_SUGGESTS_BY_KEYWORD = "select data from search_suggests " +
            "where search LIKE '%' || ? || '%' order by priority; ";

    /**
     * 検索キーワード削除
     */
    final static String DELETE_SEARCH_SUGGESTS = "delete from search_suggests;";

    /**
     * 検索キーワード一括登録
     */
    final static String BULK_INSERT_INTO_SEARCH_SUGGESTS = "insert into search_suggests (search, priority, data) values %s ;";

}
