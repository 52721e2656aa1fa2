/*
 * Empty item type held by BaseResourceFragment's leading and trailing navigation lists.
 */
package com.norrilio.gevx2016.activity.navigation;

public class NavigationItem {
}
