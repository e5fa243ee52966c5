/*
 * Tracks a zero-based page within a page count fixed at construction, clamping every move to that
 * range and ticking all listeners after each next, previous or goTo, even when the page did not
 * change.
 */
package zubair.sopa.pager;

import java.util.ArrayList;
import java.util.List;

import zubair.sopa.listener.Tickable;

public class SimplePager implements Pager {
    private int page = 0;
    private final int pageCount;
    private List<Tickable> listeners;

    public SimplePager(int itemCount, int pageSize) {
        this.pageCount = computePageCount(itemCount, pageSize);
        listeners = new ArrayList<Tickable>();
    }

    private void notifyListeners() {
        for (Tickable listener : listeners) {
            listener.tick();
        }
    }

    /**
     * The cast binds before the division: 10 items by 5 give 9/5 + 1 = 2 pages, 11 items give 3,
     * and 0 items still give 1 page; a pageSize of 0 throws ArithmeticException.
     */
    int computePageCount(int itemCount, int pageSize) {
        return (int) (itemCount - 0.1) / pageSize + 1;
    }

    @Override
    public void next() {
        if (page < pageCount -1) {
            page++;
        }
        notifyListeners();
    }

    @Override
    public void goTo(int page) {
        if (page < pageCount && page >= 0) {
            this.page = page;
        }
        notifyListeners();
    }

    @Override
    public void addListener(Tickable tickable) {
        this.listeners.add(tickable);
    }

    @Override
    public void previous() {
        if (page > 0) {
            page--;
        }
        notifyListeners();
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public boolean isLast() {
        return page == pageCount - 1;
    }

    @Override
    public boolean isFirst() {
        return page == 0;
    }
}
