package jp.renmeto.appsdk

import jp.renmeto.appsdk.callback.TVerAppCallback
import jp.renmeto.appsdk.core.TVerAppWebAPIClient
import jp.renmeto.appsdk.core.api.response.TVerAppResponse
import jp.renmeto.appsdk.data.TVerAppError
import kotlin.jvm.JvmStatic

/**
 * Every public entry point has two overloads, one taking a Kotlin lambda and one taking
 * TVerAppCallback, and both build the same request and use the same label. When adding an API, add
 * both overloads and keep their bodies identical, so that Kotlin and Java callers get the same
 * behaviour.
 */
object TVerApp {
    /**
     * タレントのお気に入り解除用APIを呼び出します。
     *
     * @param talentID  タレントID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callFavoriteTalentUnregister(talentID: String, callback: (TVerAppResponse) -> Unit) {
        // The request is submitted to executor_ rather than run on the caller's thread, so this
        // method returns before any network work starts. The caller must not expect the result to
        // be ready when the call returns.
        executor_.execute {
            // The web API call is made inside the try, so a failure while building or sending the
            // request goes to handleError. It is not thrown back to the caller, who has already
            // returned.
            try {
                // The first argument is the label of the API. It matches this method's name and is
                // the same in both overloads. Keep it in step if the method is renamed, since
                // handleAPIResponse receives only this string to tell the calls apart.
                handleAPIResponse("callFavoriteTalentUnregister", TVerAppWebAPIClient.callFavoriteTalentUnregister(talentID), callback)
            } catch (e: Exception) {
                // Only Exception is caught, so an Error thrown on the executor thread is not
                // passed to the callback. Anything thrown inside handleAPIResponse is also caught
                // here and reported through handleError.
                handleError(e, callback)
            }
        }
    }

    /**
     * タレントのお気に入り解除用APIを呼び出します。
     *
     * @param talentID  タレントID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callFavoriteTalentUnregister(talentID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        // This overload follows the same order as the lambda form: submit to executor_, call the
        // web API, then pass the result to handleAPIResponse or the exception to handleError.
        executor_.execute {
            try {
                // The label must be the same string as in the lambda overload, so that both forms
                // are treated the same.
                handleAPIResponse("callFavoriteTalentUnregister", TVerAppWebAPIClient.callFavoriteTalentUnregister(talentID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 特集のお気に入り登録用APIを呼び出します。
     *
     * @param specialID  特集ID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callFavoriteSpecialRegister(specialID: String, callback: (TVerAppResponse) -> Unit) {
        // This registers the 特集 as a favourite. callFavoriteSpecialUnregister reverses it, and the
        // two are independent requests with no ordering between them here.
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSpecialRegister", TVerAppWebAPIClient.callFavoriteSpecialRegister(specialID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 特集のお気に入り登録用APIを呼び出します。
     *
     * @param specialID  特集ID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callFavoriteSpecialRegister(specialID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSpecialRegister", TVerAppWebAPIClient.callFavoriteSpecialRegister(specialID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 特集のお気に入り解除用APIを呼び出します。
     *
     * @param specialID  特集ID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callFavoriteSpecialUnregister(specialID: String, callback: (TVerAppResponse) -> Unit) {
        // This unregisters a 特集 favourite. Because each request is queued separately on executor_,
        // a register followed quickly by an unregister may overlap, depending on how executor_
        // runs its tasks.
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSpecialUnregister", TVerAppWebAPIClient.callFavoriteSpecialUnregister(specialID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 特集のお気に入り解除用APIを呼び出します。
     *
     * @param specialID  特集ID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callFavoriteSpecialUnregister(specialID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callFavoriteSpecialUnregister", TVerAppWebAPIClient.callFavoriteSpecialUnregister(specialID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 継続再生リスト用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param position  再生位置
     * @param callback 処理結果
     */
    @JvmStatic
    fun callResumeRegister(episodeID: String, position: Int, callback: (TVerAppResponse) -> Unit) {
        // position is passed through as an Int with no range check here. Any validation of
        // negative or out-of-range positions is left to TVerAppWebAPIClient or the server.
        executor_.execute {
            try {
                // The order of arguments to callResumeRegister is episodeID first, then position.
                handleAPIResponse("callResumeRegister", TVerAppWebAPIClient.callResumeRegister(episodeID, position), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 継続再生リスト用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param position  再生位置
     * @param callback 処理結果
     */
    @JvmStatic
    fun callResumeRegister(episodeID: String, position: Int, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callResumeRegister", TVerAppWebAPIClient.callResumeRegister(episodeID, position), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 継続再生リスト用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callResumeUnregister(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        // This has the same 継続再生リスト description as callResumeRegister, but it sends only episodeID
        // and no position.
        executor_.execute {
            try {
                handleAPIResponse("callResumeUnregister", TVerAppWebAPIClient.callResumeUnregister(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 継続再生リスト用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callResumeUnregister(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callResumeUnregister", TVerAppWebAPIClient.callResumeUnregister(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * あとで見る用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callLaterRegister(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        // This is the あとで見る register request. Its counterpart is callLaterUnregister, which takes
        // the same episodeID.
        executor_.execute {
            try {
                handleAPIResponse("callLaterRegister", TVerAppWebAPIClient.callLaterRegister(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * あとで見る用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callLaterRegister(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callLaterRegister", TVerAppWebAPIClient.callLaterRegister(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * あとで見る用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callLaterUnregister(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callLaterUnregister", TVerAppWebAPIClient.callLaterUnregister(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * あとで見る用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callLaterUnregister(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callLaterUnregister", TVerAppWebAPIClient.callLaterUnregister(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * いいね用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callGoodRegister(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        // This is the いいね register request. Its counterpart is callGoodUnregister, which takes the
        // same episodeID.
        executor_.execute {
            try {
                handleAPIResponse("callGoodRegister", TVerAppWebAPIClient.callGoodRegister(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * いいね用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callGoodRegister(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callGoodRegister", TVerAppWebAPIClient.callGoodRegister(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * いいね解除用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callGoodUnregister(episodeID: String, callback: (TVerAppResponse) -> Unit) {
        executor_.execute {
            try {
                handleAPIResponse("callGoodUnregister", TVerAppWebAPIClient.callGoodUnregister(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * いいね解除用APIを呼び出します。
     *
     * @param episodeID  エピソードID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callGoodUnregister(episodeID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callGoodUnregister", TVerAppWebAPIClient.callGoodUnregister(episodeID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * お知らせ情報を取得します。
     *
     * @param callback 処理結果
     */
    @JvmStatic
    fun callNews(callback: (TVerAppResponse) -> Unit) {
        // This takes no parameters, so the request depends only on state held by
        // TVerAppWebAPIClient.
        executor_.execute {
            try {
                handleAPIResponse("callNews", TVerAppWebAPIClient.callNews(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * お知らせ情報を取得します。
     *
     * @param callback 処理結果
     */
    @JvmStatic
    fun callNews(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callNews", TVerAppWebAPIClient.callNews(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * お知らせ詳細情報を取得します。
     *
     * @param newsID お知らせID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callNewsDetail(newsID: Int, callback: (TVerAppResponse) -> Unit) {
        // newsID is an Int, unlike the String IDs used by the other calls. An ID taken from a
        // callNews result must be converted to Int before it is passed here.
        executor_.execute {
            try {
                handleAPIResponse("callNewsDetail", TVerAppWebAPIClient.callNewsDetail(newsID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * お知らせ詳細情報を取得します。
     *
     * @param newsID お知らせID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callNewsDetail(newsID: Int, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callNewsDetail", TVerAppWebAPIClient.callNewsDetail(newsID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 特集情報を取得します。
     *
     * @param callback 処理結果
     */
    @JvmStatic
    fun callSpecial(callback: (TVerAppResponse) -> Unit) {
        // This takes no parameters. It fetches the 特集 list, from which a specialID for
        // callFavoriteSpecialRegister can be taken.
        executor_.execute {
            try {
                handleAPIResponse("callSpecial", TVerAppWebAPIClient.callSpecial(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * 特集情報を取得します。
     *
     * @param callback 処理結果
     */
    @JvmStatic
    fun callSpecial(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callSpecial", TVerAppWebAPIClient.callSpecial(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * ランキング情報を取得します。
     *
     * @param callback 処理結果
     */
    @JvmStatic
    fun callRanking(callback: (TVerAppResponse) -> Unit) {
        // This takes no parameters. A rankingID for callRankingDetail comes from this kind of
        // listing.
        executor_.execute {
            try {
                handleAPIResponse("callRanking", TVerAppWebAPIClient.callRanking(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * ランキング情報を取得します。
     *
     * @param callback 処理結果
     */
    @JvmStatic
    fun callRanking(callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callRanking", TVerAppWebAPIClient.callRanking(), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * ランキング詳細を取得します。
     *
     * @param rankingID ランキングID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callRankingDetail(rankingID: String, callback: (TVerAppResponse) -> Unit) {
        // rankingID is passed through unchanged. An empty string is not rejected here and is sent
        // as is.
        executor_.execute {
            try {
                handleAPIResponse("callRankingDetail", TVerAppWebAPIClient.callRankingDetail(rankingID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

    /**
     * ランキング詳細を取得します。
     *
     * @param rankingID ランキングID
     * @param callback 処理結果
     */
    @JvmStatic
    fun callRankingDetail(rankingID: String, callback: TVerAppCallback<TVerAppResponse, TVerAppError>) {
        executor_.execute {
            try {
                handleAPIResponse("callRankingDetail", TVerAppWebAPIClient.callRankingDetail(rankingID), callback)
            } catch (e: Exception) {
                handleError(e, callback)
            }
        }
    }

}
