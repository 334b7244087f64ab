/*
 * Holds every word of one length and type in one flat byte array, word after word with no
 * separators, so the nth word starts at byte n*wordLength. The searches step through the array in
 * wordLength strides and report matches to a FoundWordList as byte offsets. WordsDB and
 * getStringAt later turn those offsets back into text.
 */
package org.melrira.wordgamecollection.db;

class WordBuffer {
    private final byte[] data;
    private final WordsDB db;
    private final int wordLength;

    WordBuffer (WordsDB db,byte[] data, int wordLength) {
        this.db = db;
        this.data=data;
        this.wordLength=wordLength;
    }

    /**
     * Returns the byte difference at the first position that differs within wordLength bytes, or 0
     * when all match; for example "cat" against "car" gives 't'-'r' = 2. word must hold at least
     * wordLength bytes.
     */
    private int compareAt(int position, byte[] word) {
        int result = 0;
        for (int cnt=0;cnt<wordLength;cnt++) {
            result = data[position] - word[cnt];
            if (result !=0) {
                break;
            }
            position++;
        }
        return result;
    }

    /**
     * Looks for wordSegment starting at any offset from startPosition to startPosition+maxOffset
     * inclusive. With wordLength 5, maxOffset 3 and segment "ab", word offsets 0 to 3 are tried,
     * the last comparing bytes 3 and 4. A negative maxOffset tries no offset and returns false.
     */
    private boolean findInRange(int startPosition, int maxOffset, byte[] wordSegment) {
        int segmentLength = wordSegment.length;
        if (segmentLength == 0) {
            return false;
        }

        boolean result = false;
        int endPosition = startPosition + maxOffset;

        byte firstLetter = wordSegment[0];
        for (int cnt = startPosition; cnt <= endPosition; ++cnt) {
            if (data[cnt] == firstLetter) {
                int startCompare = cnt + 1;
                result = true;
                for (int i = 1; i < segmentLength; ++i) {
                    if (data[startCompare] != wordSegment[i]) {
                        result = false;
                        break;
                    }
                    ++startCompare;
                }

                if (result) {
                    break;
                }
            }
        }

        return result;
    }


    /**
     * The parameter data is the pattern and shadows the field, while this.data is the word store.
     * A space in the pattern matches any letter, so "c t" matches "cat" and "cot". Only
     * min(pattern length, wordLength) bytes are compared.
     */
    private boolean matchesAt(int position, byte[] data) {
        int dataLength = data.length;
        int maxCompareLength=Math.min(dataLength,wordLength);
        boolean result=true;
        for (int cnt=0;cnt<maxCompareLength;cnt++) {
            byte compareByte = data[cnt];
            if (compareByte == ' ' || compareByte == this.data[position]) {
                position++;
            } else {
                result=false;
                break;
            }
        }
        return result;
    }

    public boolean collectMatches (byte[] wordData, FoundWordList foundWordList) {
        int end = this.data.length;
        for (int cnt=0;cnt<end;cnt+=wordLength) {
            if (matchesAt(cnt,wordData)) {
                foundWordList.addFoundItem(wordLength,cnt,db);
                // Returns true once the list holds 10240 items; WordsDB and WordLookup take this
                // as full and skip the remaining buffers and databases.
                if (foundWordList.getLength()>= 10240) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean collectSubstringMatches(byte[] wordData, int maxOffset,FoundWordList foundWordList) {
        boolean result = false;
        int end = this.data.length;
        // Capping the offset at wordLength minus the segment length keeps every comparison inside
        // one word. A segment longer than the word makes the cap negative, so nothing matches.
        int effectiveMaxOffset = Math.min(maxOffset, this.wordLength - wordData.length);

        for (int cnt = 0; cnt < end; cnt += this.wordLength) {
            if (findInRange(cnt, effectiveMaxOffset, wordData)) {
                foundWordList.addFoundItem(this.wordLength,cnt,db);
                // Here the list counts as full only once it exceeds 10240 items.
                if (foundWordList.getLength() > 10240) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * position is a byte offset, not a word index. The String is decoded with the platform default
     * charset.
     */
    public String getStringAt(int position) throws WordDbException {

        int endPosition=position+wordLength;
        if (endPosition>data.length) {
            throw new WordDbException("Position out of range Position: "+position+" max length="+
                    data.length + "  word length="+wordLength);
        }
        return new String(data,position,wordLength);
    }

    public boolean contains(byte[] wordData) throws WordDbException {
        // The length check ensures compareAt never reads past wordData. The scan then compares
        // whole words in order and stops at the first equal one.
        if (wordData.length !=wordLength)
            throw new WordDbException("String has wrong size :"+wordData.length
                    +" but "+wordLength+" expected");
        boolean result = false;
        int end= data.length;
        for (int cnt=0;cnt<end;cnt+=wordLength) {
            if (compareAt(cnt,wordData)==0) {
                result = true;
                break;
            }
        }
        return result;
    }
}
