package com.zalvarex.common.viewmodel;

/**
 * ViewModel of ToDoFragment; the components it hosts keep their own view models.
 */
public class TodoViewModel extends BaseViewModel {
}
