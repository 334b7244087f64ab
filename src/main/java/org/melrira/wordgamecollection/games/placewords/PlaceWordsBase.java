/*
 * Abstract type with no members, so subclasses inherit nothing from it.
 */
package org.melrira.wordgamecollection.games.placewords;

public abstract class PlaceWordsBase {
}
