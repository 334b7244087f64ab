package org.melrira.wordgamecollection.games.wordmess;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Position eines Teils im Raster als {@code [wordNo, partNo]}.
 * <p>
 * {@code grid[wordNo][partNo]} liefert die Wort-Bruecke <em>oder</em>
 * {@code null}, falls dort noch kein Teil liegt.
 * </p>
 */
class PartPosition
{
    /** Enthaelt die Wortnummer (siehe {@link #getWordNo()}). */
    private final int partNo;
    /**
     * Erzeugt eine Position aus den JSON-Daten des Spielstands.
     */
    PartPosition(JSONObject part) throws JSONException
    {
        // The field partNo holds the word index and wordNo the part index; the getters and JSON
        // keys follow that mapping.
        partNo = part.getInt("wordno");
        wordNo = part.getInt("partno");
    }
    /** Index des Teils innerhalb des Wortes. */
    int getPartNo()
    {
        // Returns the field wordNo, which holds the part index.
        return wordNo;
    }

    /** Enthaelt die Teilnummer (siehe {@link #getPartNo()}). */
    private final int wordNo;
    /** Konstruktor mit beiden Indizes. */
    PartPosition(int wordIndex, int partIndex)
    {
        // Same mapping: the word index goes into partNo and the part index into wordNo.
        this.partNo = wordIndex;
        this.wordNo = partIndex;
     }

    /** Index des Wortes, also die Zeile im Raster. */
    int getWordNo()
    {
        return partNo;
    }

    /**
     * Serialisiert die Position fuer {@link WordPart#toJson()}.
     */
    JSONObject toJson() throws JSONException
    {
        JSONObject o = new JSONObject();
        // The key "wordno" receives the word index, matching the JSON constructor.
        o.put("wordno",partNo);
        o.put("partno",wordNo);
        return o;
    }
}
