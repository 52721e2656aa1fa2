/*
 * People types; DataManager matches each constant's exact name against an entry's type field.
 */
package com.norrilio.gevx2016.people;

import javax.inject.Inject;

public class PeopleFilter {

    public enum PeopleType { ATTENDEE, SPEAKER, ALL }

    @Inject
    public PeopleFilter() {
    }
}
