package org.melrira.wordgamecollection.games.wordmess;

import java.util.LinkedList;

import errors.GameException;
import game.GameModel;
import util.ArrayUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Spielmodell fuer WordMess.
 * <p>
 * Aufgabe: Jedes Wort wird in Stuecke zu je drei Buchstaben zerlegt ("Bruecken").
 * Der Spieler muss die Bruecken per Drag-&-Drop in der richtigen Reihenfolge
 * in das Raster legen. Das Spiel ist zu Ende, wenn alle Woerter korrekt
 * zusammengesetzt sind.
 * </p>
 * <p>
 * Das Modell speichert alle Zustandsdaten: die Originalwoerter, die gemischten
 * Wortstuecke und das aktuelle Raster (welches Stueck wo liegt).
 * </p>
 */
class WordMessState extends GameModel
{
    /** Woerter, aus denen das Raetsel besteht (Reihenfolge der verwendeten Woerter). */
    private String[] words;
    /** Rasterform: jede Zeile entspricht einem Wort, jedes Element einer Wort-Bruecke. */
    private WordPart[][] grid;
    /** Alle verteilbaren Bruecken, durchmischt beim Spielstart. */
    private WordPart[] parts;
    /**
     * Erzeugt einen frischen Zustand aus den geladenen Woertern.
     *
     * @param words Liste der Ziel-Woerter
     * @param difficulty Schwierigkeitsgrad, steuert wie viele Bruecken vorab gesetzt werden
     */
    WordMessState(String[] words, int difficulty)
    {
        // words must be set before initBoard, which sizes the grid from them.
        this.words = words;
        initBoard(difficulty);
    }
    /** Liest die Wort-Liste aus dem gespeicherten JSON. */
    private void loadWords(JSONObject data) throws JSONException
    {
        JSONArray array = data.getJSONArray("words");
        this.words = new String[array.length()];
        for (int i = 0; i < array.length(); i++)
        {
            this.words[i] = array.getString(i);
        }
    }

    /** Aktuelle Raster-Belegung wieder herstellen - jede Zelle speichert die Part-ID oder {@code -1}. */
    private void loadGuessed(JSONObject data) throws GameException, JSONException
    {
        // Each row holds indices into parts, so parts must already be loaded; -1 marks an empty
        // slot.
        JSONArray array = data.getJSONArray("guessed");
        // One row per word is required, and a mismatch rejects the whole saved state.
        if (array.length() != words.length)
            throw new GameException("Invalid length of 'GuessedList' :" + array.length());
        grid = new WordPart[array.length()][];
        for (int i = 0; i < array.length(); i++)
        {
            JSONArray lineA = array.getJSONArray(i);
            WordPart[] line = new WordPart[lineA.length()];
            grid[i] = line;
            for (int j = 0; j < lineA.length(); j++)
            {
                int value = lineA.getInt(j);
                if (value != -1)
                {
                    if (value < 0 || value >= (parts.length))
                        throw new GameException("PartNo reference ID in guessed data out of range"
                                + value);

                    line[j] = parts[value];
                }
                else
                    line[j] = null;
            }
        }
        // Konsistenz der Teile pruefen
        for (int i = 0; i < parts.length; i++)
        {
            // Every part's partNum must equal its index, because saved rows refer to parts by that
            // index.
            WordPart part = parts[i];
            int partNo = part.getPosition().getPartNo();
            if (partNo < 0 || partNo >= grid[part.getPosition().getWordNo()].length)
                throw new GameException("PartID of part number is out of range " + partNo);
            int partnum = part.getPartNum();
            if (partnum != i)
                throw new GameException(
                    "Part at " + i + " has wrong index no " + partnum);
        }
    }
    /** Liest die Liste der Bruecken aus dem JSON und prueft die Konsistenz ihrer Partnum. */
    private void loadParts(JSONObject data) throws GameException, JSONException
    {
        // Word numbers are checked against words, so loadWords must run first.
        JSONArray array = data.getJSONArray("parts");
        parts = new WordPart[array.length()];
        for (int i = 0; i < array.length(); i++)
        {
            JSONObject part = array.getJSONObject(i);
            WordPart wordPart = new WordPart(part);
            if (wordPart.getPosition().getWordNo() < 0 || wordPart.getPosition().getWordNo() >= this.words.length)
                throw new GameException("Invalid word number:" + wordPart.getPosition().getWordNo());
            if (wordPart.getPartNum() != i)
                throw new GameException("Invalid part num: found " + wordPart.getPartNum() + " but " + i + " expected");
            parts[i] = wordPart;
        }
    }
    /** Legt oder entfernt ein Teil an der angegebenen Position. */
    void setCell(PartPosition position, WordPart part)
    {
        // null empties the slot. Indices are not checked, so a position outside the grid throws
        // ArrayIndexOutOfBoundsException.
        grid[position.getWordNo()][position.getPartNo()] = part;
    }
    // --------------------------------------------------------------------
    // Serialisierung des Spielstands
    // --------------------------------------------------------------------

    @Override
    public void readState(JSONObject json) throws GameException, JSONException
    {
        // Order matters: parts are checked against words, and the grid refers to parts by index.
        loadWords(json);
        loadParts(json);
        loadGuessed(json);
    }

    @Override
    public void writeState(JSONObject data) throws JSONException
    {
        saveWords(data);
        saveParts(data);
        saveGuessed(data);
    }

    /** Schreibt die aktuelle Raster-Belegung (-1 fuer leere Zellen). */
    private void saveGuessed(JSONObject data) throws JSONException
    {
        // Each slot is written as its part's partNum, which equals the part's index in parts, or
        // as -1 when it is empty.
        JSONArray array = new JSONArray();
        for(WordPart[] row:this.grid)
        {
            JSONArray line = new JSONArray();
            array.put(line);
            for (WordPart p:row)
            {
                if(p == null)
                {
                    line.put(-1);
                }
                else
                {
                    line.put(p.getPartNum());
                }
            }
        }
        data.put("guessed",array);
    }
    /** Schreibt Inhalt und Position aller Bruecken. */
    private void saveParts(JSONObject data) throws JSONException
    {
        JSONArray array = new JSONArray();
        for (WordPart part : this.parts)
        {
            array.put(part.toJson());
        }
        data.put("parts",array);
    }
    /** Schreibt die Liste der Originalwoerter. */
    private void saveWords(JSONObject data) throws JSONException
    {
        JSONArray array = new JSONArray();
        for(String w:this.words)
        {
            array.put(w);
        }
        data.put("words",array);
    }
    /**
     * Prueft, ob eine Bruecke als Hinweis gesetzt werden darf; mit {@code forall}
     * gelten zusaetzlich die Regeln von {@link #canPlace}.
     */
    private boolean isPlaceable(WordPart part,boolean forall)
    {
        // A part qualifies only while it is not placed and its own correct slot is still empty.
        return part.isAvailable()&&this.grid[part.getPosition().getWordNo()][part.getPosition().getPartNo()] == null &&
                (!forall || canPlace(part));
    }
    /** Zaehlt wie viele Zellen in der Zeile noch frei sind. */
    private int countEmptySlots(int line)
    {
        WordPart[] w = this.grid[line];
        int spots = 0;
        for (WordPart ww:w)
        {
            if (ww == null)
            {
                spots ++;
            }
        }
        return spots;
    }

    /**
     * Waehlt zufaellig eines der setzbaren Teile oder {@code null}, wenn keines passt.
     */
    private WordPart pickRandomPart(boolean applyConstraints)
    {
        // Two passes with the same filter: first count the candidates, then return the rand-th
        // one, so each candidate is equally likely.
        int open = 0;
        for(WordPart p: parts)
        {
            if(isPlaceable(p, applyConstraints)) open++;
        }

        if(open>0)
        {
            int rand = random.nextInt(open);
            int i = 0;
            for(WordPart p: parts)
            {
                if(isPlaceable(p, applyConstraints))
                {
                    if(i==rand)
                        return p;
                    i++;
                }
            }
        }
        return null;
    }

    /**
     * Setzt die Woerter aus dem Raster zusammen.
     * Solange eine Zelle leer ist, wird 'null' zurueckgegeben.
     */
    private String[] getWordStrings()
    {
        // Returns null while any slot is empty; callers treat that as not solved and not
        // checkable.
        if(hasEmptySlot())
            return null;
        String[] parts = new String[this.words.length];
        int i = 0;
        for(WordPart[] row:this.grid)
        {
            StringBuilder sb = new StringBuilder();
            for (WordPart p:row)
            {
                // Appends in slot order, so a row spells whatever parts lie in it, not necessarily
                // its intended word.
                sb.append(p.getText());
            }
            parts[i] = sb.toString();
            i++;
        }
        return parts;
    }
    /**
     * Verhindert, dass ein Hinweis den letzten freien Slot eines Wortes fuellt
     * und bei Woertern mit mehr als zwei Teilen auch den vorletzten.
     */
    private boolean canPlace(WordPart part)
    {
        // Example: a word of four parts with two free slots gives false, and with three free slots
        // true. A word of two parts with two free slots gives true.
        int wn = part.getPosition().getWordNo();
        WordPart[] word = this.grid[wn];
        int freeSlots = countEmptySlots(wn);
        if(freeSlots == 1)
        {
            return false;
        }
        else
            return(word.length<=2 || freeSlots >2);
    }
    /**
     * Teilt ein Wort in Bruecken zu je drei Buchstaben auf; ist die Laenge
     * nicht durch drei teilbar, nimmt ein zufaellig gewaehltes Teil den Rest auf.
     */
    private void splitWord(LinkedList<WordPart> tmp,String word,int wordNo)
    {
        // Example: 8 letters give 2 full pieces and a remainder of 2, so 3 pieces, with the
        // 2-letter piece at a random index from 0 to 2. Lengths divisible by three get no short
        // piece.
        int parts = word.length()/3;
        int remainder = word.length()%3;
        int shortPieceIndex = -1;
        if(remainder>0)
        {
            shortPieceIndex = random.nextInt(parts+1);
            parts = parts+1;
        }
        // The row length equals this word's piece count, so rows may differ in length.
        this.grid[wordNo] = new WordPart[parts];
        int j = 0;
        for(int i=0;i<parts;i++)
        {
            int len = 3;
            if(i == shortPieceIndex)
                len = remainder;
            // Each piece keeps its correct slot as (word index, piece index).
            tmp.add(new WordPart(word.substring(j,j+len),new PartPosition(wordNo,i)));

            j+= len;
        }
    }
    /**
     * Teilt alle Woerter in Bruecken auf und mischt sie.
     */
    private void buildParts()
    {

        // Alle Woerter aufteilen!
        LinkedList<WordPart> tmpParts = new LinkedList<>();
        int i = 0;
        for(String wordS:this.words)
        {
            splitWord(tmpParts,wordS,i++);
        }
        this.parts = tmpParts.toArray(new WordPart[1]);
        // Shuffling must follow the split, since it renumbers partNum to the final index.
        shuffleParts();
    }

    /**
     * Mischt die Brücken-Teile und vergibt danach die korrekten, zum neuen
     * Index passenden Teil-Nummern.
     */
    private void shuffleParts()
    {
        for(int i=0;i<this.parts.length;i++)
        {
            int j = random.nextInt(this.parts.length);
            if(j!=i)
                ArrayUtil.swap(this.parts,i, j,1);
        }
        // After shuffling, partNum equals the array index; saving and loading rely on that.
        for(int i=0;i<this.parts.length;i++)
        {
            this.parts[i].setPartNum(i);
        }
    }
    /**
     * Setzt alle Bruecken, die am Wortanfang stehen, ins Raster.
     */
    private void placeFirstLetters()
    {
        for (WordPart part : this.parts)
        {
            // Every piece at index 0 is marked used and put into its correct slot.
            if (part.getPosition().getPartNo() == 0)
            {
                part.setUsed(true);
                this.grid[part.getPosition().getWordNo()][part.getPosition().getPartNo()] = part;
            }
        }
    }

    /** Setzt ein Hinweis-Teil ins Raster. */
    private void revealOnePart()
    {
        // pickHintPart may fall back to a part that completes a word; when no part is placeable,
        // nothing happens.
        WordPart wordPart = pickHintPart();
        if(wordPart!=null)
        {
            wordPart.setUsed(true);
            this.grid[wordPart.getPosition().getWordNo()][wordPart.getPosition().getPartNo()] = wordPart;
        }
    }

    /** Setzt die angegebene Anzahl Hinweis-Teile ins Raster. */
    private void revealParts(int parts)
    {
        for (int i = 0; i < parts; i++)
        {
            revealOnePart();
        }
    }

    /**
     * Initialisiert das Raster je nach Schwierigkeitsgrad
     */
    private void initBoard(int difficulty)
    {
        // Verwandelt alle Woerter in Bruecken
        this.grid = new WordPart[this.words.length][];
        buildParts();

        // Example: 12 words of five letters give 24 parts. Level 0 places the 12 first pieces,
        // then 24/2-6 = 6 hints, and a count of zero or less reveals nothing. Level 1 reveals 6
        // hints; any other level reveals none.
        if(difficulty == 0)
        {
            placeFirstLetters();
            revealParts((this.parts.length/2)-6);
        }
        else if(difficulty == 1)
        {
            revealParts(6);
        }
    }

    // ---------------------------------------------------------------------
    // Abfragen an das Modell
    // ---------------------------------------------------------------------

    /**
     * Prueft, ob alle Woerter korrekt zusammengesetzt sind.
     */
    boolean isSolved()
    {
        // Zusammengesetzte Woerter; null, solange eine Zelle leer ist
        String[] rowWords = this.getWordStrings();
        // An incomplete grid is never solved.
        if(rowWords==null)
            return false;
        // Every target word must appear in some row, and which row does not matter.
        for(String w:this.words)
        {
            if(!ArrayUtil.contains(rowWords,w))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Waehlt ein zufaelliges Hinweis-Teil, bevorzugt eines, das die Regeln
     * von {@link #canPlace} erfuellt.
     */
    WordPart pickHintPart()
    {
        // Prefers parts that leave every word at least one free slot (see canPlace); any placeable
        // part is used only when no such part exists.
        WordPart part1 = pickRandomPart(true);
        if(part1==null)
            part1 = pickRandomPart(false);
        return part1;
    }

    /** Leerer Konstruktor. */
    WordMessState() {}
    /** Aktuelles Raster. */
    WordPart[][] getGrid()
    {
        // Returns the live array, not a copy.
        return grid;
    }

    /** Teil, das im angegebenen Slot liegt, oder {@code null}. */
    WordPart getCell(PartPosition position)
    {
        return this.grid[position.getWordNo()][position.getPartNo()];
    }

    /** Zaehlt, wie viele Woerter noch nicht korrekt zusammengesetzt sind; -1, solange eine Zelle leer ist. */
    int countWrongWords()
    {
        // -1 signals an incomplete grid; otherwise the result ranges from 0 to the number of
        // words.
        String[] rowWords = this.getWordStrings();
        if(rowWords==null)
            return -1;
        int wrongCount = 0;
        for(String w:this.words)
        {
            if(!ArrayUtil.contains(rowWords,w))
            {
                wrongCount ++;
            }
        }
        return wrongCount;
    }

    /** Alle verfuegbaren Bruecken, eine pro Index. */
    WordPart[] getParts()
    {
        return this.parts;
    }
    /**
     * true as soon as any slot in any row is null.
     */
    boolean hasEmptySlot()
    {
        for(WordPart [] word:this.grid)
        {
            for (WordPart part:word)
            {
                if (part == null)
                {
                    return true;
                }
            }
        }
        return false;
    }
}
