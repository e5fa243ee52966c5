/*
 * Navigation over a fixed count of pages, with listeners told of each move.
 */
package zubair.sopa.pager;

import zubair.sopa.listener.Tickable;

public interface Pager {
    void next();

    void goTo(int page);

    void addListener(Tickable listener);

    void previous();

    int getPage();

    boolean isLast();

    boolean isFirst();

}
