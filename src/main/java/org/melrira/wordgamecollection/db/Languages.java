/*
 * Fixed table of the nine supported languages, with lookup by id.
 */
package org.melrira.wordgamecollection.db;

public class Languages {

    /**
     * The two English entries share en_common and the three Spanish entries share es_common, while
     * NL, IT, DE and FR have no common file.
     */
    private final Language [] languages = {
            new Language(1,"NL", "nl",null,  "Nederlands"),
            new Language(2, "EN","en","en_common", "English(UK)"),
            new Language(3, "ES","es","es_common", "Español"),
            new Language(4, "IT", "it", null,"Italiano"),
            new Language(5, "DE", "de", null, "Deutch"),
            new Language(6, "FR","fr", null,  "Français"),
            new Language(7,"ES_AR","es_ar","es_common","Español(Argentina)"),
            new Language(8,"ES_MX","es_mx","es_common","Español(Mexico)"),
            new Language(9, "EN_US","en_us","en_common", "English(US)")
    };

    public Language getLanguage(int id) {
        for (Language l:languages) {
            if (l.getId()==id) {
                return l;
            }
        }
        // Returns null for an id that is not in the table, such as 0 or 10.
        return null;
    }

    public Language[] getAll() {
        // Returns the internal array itself, so changes made by a caller affect later lookups.
        return languages;
    }
}
