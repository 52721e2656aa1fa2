/*
 * Category read from people.json; a field missing from the file is an empty string.
 */
package com.norrilio.gevx2016.model;

public class PeopleCategory {
    public String id;
    public String name;
}
