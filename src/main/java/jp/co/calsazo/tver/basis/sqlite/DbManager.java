/*
 * Base for managers of the app database. Each instance builds its own DbHelper from the shared
 * database name and the version-ordered list of schema statements. Subclasses query through helper
 * and use makePlaceholders to build SQL IN lists.
 */
package jp.co.calsazo.tver.basis.sqlite;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import jp.co.calsazo.tver.basis.util.StringJoiner;

/**
 * Base of the managers of the app database; its schema is the versions in Schema, in order.
 */
public abstract class DbManager {
    private static final String DATABASE_NAME = "tver.db";

    /**
     * The list position gives the version: the first inner list holds the version 1 statements and
     * the fourth the version 4 ones, so there are 4 versions. Within a version the statements are
     * listed in order.
     */
    private static final List<List<String>> SCHEMA = Arrays.asList(
            Arrays.asList(Schema.VERSION_1_AREA_MASTERS, Schema.VERSION_1_MARKER_MASTERS,
                    Schema.VERSION_1_MY_CATCHUP_READ_HISTORIES, Schema.VERSION_1_MY_NETWORKS,
                    Schema.VERSION_1_MY_TOPIC_READ_HISTORIES, Schema.VERSION_1_MY_PROGRAM_READ_HISTORIES,
                    Schema.VERSION_1_NETWORK_MASTERS, Schema.VERSION_1_ON_AIR_ALERTS,
                    Schema.VERSION_1_SERVICE_MASTERS, Schema.VERSION_1_TVER_API_CACHE,
                    Schema.VERSION_1_DELETE_AREA_MASTERS, Schema.VERSION_1_DELETE_MARKER_MASTERS,
                    Schema.VERSION_1_DELETE_NETWORK_MASTERS, Schema.VERSION_1_DELETE_SERVICE_MASTERS,
                    Schema.VERSION_1_INITIALIZE_AREA_MASTERS, Schema.VERSION_1_INITIALIZE_MARKER_MASTERS,
                    Schema.VERSION_1_INITIALIZE_NETWORK_MASTERS, Schema.VERSION_1_INITIALIZE_MY_NETWORKS,
                    Schema.VERSION_1_INITIALIZE_SERVICE_MASTERS),
            Arrays.asList(Schema.VERSION_2_SEARCH_SUGGESTS, Schema.VERSION_2_WATCHING_CATCHUPS,
                    Schema.VERSION_2_WATCHED_CATCHUPS),
            Arrays.asList(Schema.VERSION_3_DELETE_NETWORK_MASTERS, Schema.VERSION_3_DELETE_MY_NETWORKS,
                    Schema.VERSION_3_UPDATE_AREA_MASTERS),
            Arrays.asList(Schema.VERSION_4_UPDATE_NETWORK_MASTERS, Schema.VERSION_4_UPDATE_AREA_MASTERS,
                    Schema.VERSION_4_INSERT_NETWORK_MASTERS, Schema.VERSION_4_INSERT_MY_NETWORKS));

    protected DbHelper helper;

    protected DbManager(Context context) {
        helper = new DbHelper(context, DATABASE_NAME, SCHEMA);
    }

    /**
     * @return count placeholders joined by ", ", e.g. "?, ?, ?" for 3
     */
    protected String makePlaceholders(int count) {
        // A negative count throws NegativeArraySizeException.
        String[] placeholders = new String[count];
        Arrays.fill(placeholders, "?");
        return StringJoiner.join(", ", placeholders);
    }
}
