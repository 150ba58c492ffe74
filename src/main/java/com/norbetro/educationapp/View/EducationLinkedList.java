package com.norbetro.educationapp.View;

import java.util.LinkedList;

/**
 * Search result list: add keeps only the items whose text (toString, lower-cased) contains the
 * lower-cased query given at construction. An empty query keeps every item.
 */
public class EducationLinkedList<T> extends LinkedList<T> {

    private final String keyword;

    public EducationLinkedList(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public boolean add(T t) {
        if (String.valueOf(t).toLowerCase().contains(keyword)) {
            return super.add(t);
        }
        return false;
    }
}
