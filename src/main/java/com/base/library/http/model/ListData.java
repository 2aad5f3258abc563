package com.base.library.http.model;

import java.util.List;

/**
 * One page of a paged list: {"list": [...]}.
 */
public class ListData<T> {

    public List<T> list;

    public List<T> getList() {
        return list;
    }
}
