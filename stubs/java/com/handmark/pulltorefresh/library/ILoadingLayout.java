// Stand-in for handmark Android-PullToRefresh (com.handmark.pulltorefresh.library): the texts of the pull header/footer.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {

    /** A second line under the pull label, e.g. when the content was last updated; empty hides it. */
    void setLastUpdatedLabel(CharSequence label);
}
