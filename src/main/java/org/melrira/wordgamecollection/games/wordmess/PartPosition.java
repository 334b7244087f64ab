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
    private final int wordNo;
    /**
     * Erzeugt eine Position aus den JSON-Daten des Spielstands.
     */
    PartPosition(JSONObject part) throws JSONException
    {
        wordNo = part.getInt("wordno");
        partNo = part.getInt("partno");
    }
    /** Index des Teils innerhalb des Wortes. */
    int getPartNo()
    {
        return partNo;
    }

    /** Enthaelt die Teilnummer (siehe {@link #getPartNo()}). */
    private final int partNo;
    /** Konstruktor mit beiden Indizes. */
    PartPosition(int wordIndex, int partIndex)
    {
        this.wordNo = wordIndex;
        this.partNo = partIndex;
     }

    /** Index des Wortes, also die Zeile im Raster. */
    int getWordNo()
    {
        return wordNo;
    }

    /**
     * Serialisiert die Position fuer {@link WordPart#toJson()}.
     */
    JSONObject toJson() throws JSONException
    {
        JSONObject o = new JSONObject();
        // The key "wordno" receives the word index, matching the JSON constructor.
        o.put("wordno",wordNo);
        o.put("partno",partNo);
        return o;
    }
}
