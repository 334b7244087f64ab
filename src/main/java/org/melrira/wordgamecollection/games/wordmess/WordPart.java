package org.melrira.wordgamecollection.games.wordmess;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding.FrameTextBinding;

/**
 * Eine verteilbare Wort-Bruecke.
 * <p>
 * Ein Wort wird in Teile zu hoechstens drei Buchstaben geteilt
 * (vgl. {@link WordMessState#buildParts()}); jedes Teil bekommt einen
 * Index {@link #partNum} unter allen Teilen. Die Zelle, in der das Teil
 * angezeigt wird, steht in {@link #view}.
 * </p>
 */
class WordPart
{
    /** Zeichenkette der Bruecke (1 bis 3 Zeichen). */
    private final String text;
    /** Position des Slots im Raster. */
    private final PartPosition position;
    /** Globaler Index unter allen Bruecken. */
    private int partNum;
    /** {@code true}, sobald das Teil im Raster steht. */
    private boolean used;
    /** Zelle, in der das Teil angezeigt wird. */
    private FrameTextBinding view;

    /**
     * Baut ein Bruecken-Teil aus Text und Position im Raster.
     */
    WordPart(String text, PartPosition position)
    {
        // partNum stays 0 and used stays false until shuffling or placement sets them.
        this.text = text;
        this.position = position;
    }
    /** Inhaltszeichenkette des Teils - 1 bis 3 Zeichen. */
    String getText()
    {
        return text;
    }
    /** Eindeutiger Index unter allen Bruecken (vergeben beim Mischen). */
    int getPartNum()
    {
        return partNum;
    }
    /** Position im Raster - bleibt konstant, ob platziert oder unter Drag. */
    PartPosition getPosition()
    {
        return position;
    }
    /** Zugeordnete Zelle oder {@code null}, solange das Teil im Raster steht. */
    FrameTextBinding getView()
    {
        return view;
    }
    /** {@code true}, solange das Teil nicht im Raster steht. */
    boolean isAvailable()
    {
        // Inverse of used: true while the part is not in the grid.
        return !used;
    }
    /** Setzt den Platzierungs-Status - mit {@code true} gilt das Teil als verbraucht. */
    void setUsed(boolean used)
    {
        this.used = used;
    }
    /** Aktualisiert den Bruecken-Index nach dem Mischen. */
    void setPartNum(int partNum)
    {
        this.partNum = partNum;
    }
    /** Bindet die Zelle an das Teil. */
    void setView(FrameTextBinding view)
    {
        this.view = view;
    }
    /**
     * Serialisiert das Teil fuer den Spielstand
     */
    JSONObject toJson() throws JSONException
    {
        // Keys must match the JSON constructor, and used is written as 1 or 0.
        JSONObject object = new JSONObject();
        object.put("part",this.text);
        object.put("position",this.position.toJson());
        object.put("isUsed",this.used?1:0);
        object.put("partnum",this.partNum);
        return object;
    }
    /** Laedt ein Teil aus dem gespeicherten Spielstand. */
    WordPart(JSONObject part) throws JSONException
    {
        this.text = part.getString("part");
        // Any value other than 1 reads as not used.
        used = part.getInt("isUsed")==1;
        // Must equal the part's index in parts; loadParts checks this.
        partNum = part.getInt("partnum");
        position = new PartPosition(part.getJSONObject("position"));
    }
}
