/*
 * Declares an empty class with no fields, constructors or methods.
 */
package daltadex.dbsuper.quests.starterpack.intermission;

public class QuestSSIntermission {

}
