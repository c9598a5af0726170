/*
 * Stores and reads search suggestions in the search_suggests table through the helper inherited
 * from DbManager. Inserts are split into multi-row statements that reach the helper in one batch
 * call. Lookups normalize the typed key, bind it into a substring LIKE query and rebuild each
 * stored JSON data string into a Suggest. The prefix and suffix variants only add a pipe to the
 * key before that lookup.
 */
package jp.co.calsazo.tver.basis.sqlite.search;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.Suggest;
import jp.co.calsazo.tver.basis.sqlite.DbManager;
import jp.co.calsazo.tver.basis.util.StringJoiner;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchDbManager extends DbManager {
    private final static String TAG = "SearchDbManager";


    public SearchDbManager(Context context) {
        super(context);
    }

    /**
     * 検索キーワード全削除
     * @return true: 成功/false: 失敗
     */
    public boolean clearSearchSuggests(){
        return helper.execute(SQLStatement.DELETE_SEARCH_SUGGESTS);
    }

    /**
     * 検索キーワード一括登録
     * @param suggests 検索キーワード
     * @return true: 成功/false: 失敗
     */
    public boolean insertSuggests(List<Suggest> suggests) {
        List<String> sqls = new ArrayList<>();
        List<String[]> args = new ArrayList<>();

        // 333 rows of three values cap each statement at 999 bound arguments; for example 700
        // suggests become statements of 333, 333 and 34 rows, the last binding 102 arguments.
        final int argsSize = 999;
        final int valuesSize = 3;
        final int valuesSubSize = 333;

        String[] vsSub = new String[valuesSubSize];
        String[] value = new String[argsSize];

        // "(?, ?, ?)"
        Arrays.fill(vsSub, "(" + makePlaceholders(valuesSize) + ")");

        for (int i = 0; i < suggests.size(); i += valuesSubSize) {
            int c;
            // c counts the rows taken into this chunk and stops at 333 or at the end of the list.
            for (c = 0; c < valuesSubSize && i + c < suggests.size(); c++) {
                Suggest suggest = suggests.get(i + c);
                if (suggest != null) {
                    value[c * valuesSize + 0] = suggest.getI1();
                    value[c * valuesSize + 1] = String.valueOf(suggest.getO1());
                    value[c * valuesSize + 2] = suggest.getData();
                }
            }
            if (c > 0) {
                // Both arrays are reused across chunks, so they are trimmed to the c rows filled
                // in this chunk before use.
                String[] vsPart = Arrays.copyOf(vsSub, c);
                String[] valuePart = Arrays.copyOf(value, c * valuesSize);
                sqls.add(String.format(SQLStatement.BULK_INSERT_INTO_SEARCH_SUGGESTS, StringJoiner.join(",", vsPart)));
                args.add(valuePart);
            }
        }

        return helper.executeMultipleSqlWithTransaction(sqls, args);
    }

    /**
     * 検索キーワード一覧を取得
     * @param key: 入力された文字
     * @return 遷移可能一覧（List<Suggest>）
     */
    public List<Suggest> searchSuggestsByKeyword(String key) {
        List<Suggest> suggests = new ArrayList<>();

        // Lowercases and removes every space before binding, so "Ab C" is looked up as "abc"
        // inside '%abc%'.
        key = key.toLowerCase().replaceAll(" ", "");

        List<String> data = (List<String>) helper.noKeyQuery(SQLStatement.SEARCH_SUGGESTS_BY_KEYWORD, new String[]{key});
        for (String d : data){
            try {
                Suggest s = new Suggest((new JSONObject(d)), d);
                suggests.add(s);
            } catch (JSONException e) {
                DebugLog.e(TAG, e.getMessage(), e);
            }
        }

        return suggests;
    }

    /**
     * 先頭一致で検索キーワード一覧を取得
     * @param key: 入力された文字
     * @return 遷移可能一覧（List<Suggest>）
     */
    public List<Suggest> forwardMatchSearchSuggestByKeyword(String key) {
        // The leading pipe makes the pattern match only where the key directly follows a '|' in
        // the search column.
        return searchSuggestsByKeyword("|" + key);
    }

    /**
     * 後方一致で検索キーワード一覧を取得
     * @param key 入力された文字
     * @return 遷移可能一覧（List<Suggest>）
     */
    public List<Suggest> backwardMatchSearchSuggestByKeyword(String key) {
        // The trailing pipe makes the pattern match only where a '|' directly follows the key.
        return searchSuggestsByKeyword(key + "|");
    }

}
