/*
 * Immutable description of one word-list language: numeric id, code, display name, main asset file
 * name and an optional common file name that WordLookup opens as a second database.
 */
package org.melrira.wordgamecollection.db;

public class Language {
    private final int languageId;
    private final String displayName;
    private final String code;
    private final String fileName;
    private final String commonFileName;


    /**
     * commonFileName may be null, which means no common database is opened.
     */
    public Language(int id, String code,  String fileName, String commonFileName,String displayName) {
        languageId = id;
        this.displayName=displayName;
        this .code = code;
        this.fileName=fileName;
        this.commonFileName=commonFileName;
    }

    public final String getCode() {
        return code;
    }


    public String getFileName() {
        return fileName;
    }

    public String getCommonFileName() {
        return commonFileName;
    }

    public final int getId() {
        return languageId;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares display names only, so two instances with different ids or codes but
        // the same display name are equal.
        if (!(o instanceof Language)) {
            return false;
        } else {
            Language l = (Language)o;
            return l.displayName.equals(this.displayName);
        }
    }

    @Override
    public String toString() {
        // The display name is what appears when a Language is used as text, as in WordLookup's log
        // line.
        return this.displayName;
    }
}
