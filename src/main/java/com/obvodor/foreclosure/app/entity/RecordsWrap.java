package com.obvodor.foreclosure.app.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a paged list; the rows are in records.
 */
public class RecordsWrap<T> {
    private List<T> records;

    /**
     * Never null: a missing records field gives a fresh empty list on each call.
     */
    public List<T> getRecords() {
        return records == null ? new ArrayList<>() : records;
    }
}
