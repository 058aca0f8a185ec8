// Stand-in for the Baidu Map search SDK's SearchResult (com.baidu.mapapi.search.core).
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        /** Nothing in the city asked, but in others (see the suggested cities). */
        AMBIGUOUS_KEYWORD
    }

    public ERRORNO error;

    public SearchResult(ERRORNO error) {
        this.error = error;
    }
}
