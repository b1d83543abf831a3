/*
 * Wraps a list payload; a missing list reads back as a new empty list.
 */
package com.obvodor.foreclosure.app.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A {list} payload.
 */
public class ListWrap<T> {
    private List<T> list;

    public List<T> getList() {
        return list == null ? new ArrayList<>() : list;
    }
}
