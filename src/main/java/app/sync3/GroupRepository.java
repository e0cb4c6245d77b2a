/*
 * Builds a fixed in-memory catalogue of picture groups in six category lists and lets callers look
 * groups up by id. The constructor creates every Group up front, then derives one shuffled id list
 * per category through shuffledIds, so the six random orders are drawn once for each repository
 * instance. getGroupsByIds indexes all six lists by id on each call and returns matches in the
 * caller's order, while getAllGroups filters the same six lists by category id. The DAO given to
 * the constructor is kept in source.
 */
package app.sync3;

import com.dradenex.coloring.crossstitch.model.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.db.GameStateMaintenanceDao;
import kotlin.collections.CollectionsKt;

public final class GroupRepository {

    /**
     * Each group list is built once in the constructor and holds Group objects shared with every
     * caller of getGroupsByIds and getAllGroups, which return these same instances rather than
     * copies.
     */
    public final List<Group> flowerGroups;
    public final List<Group> animalGroups;
    public final List<Group> landscapeGroups;
    public final List<Group> fruitGroups;
    /**
     * Kept as given to the constructor; no method of this class reads it.
     */
    public final GameStateMaintenanceDao source;
    public final List<Group> festivalGroups;
    public final List<Group> coloringGroups;
    /**
     * Each random list holds the ids of one group list in a shuffled order: defaultRandomList
     * pairs with the category 1 (flower) list, and the other names carry their category number,
     * e.g. category5RandomList holds the eight fruit ids.
     */
    public final List<Integer> defaultRandomList;
    public final List<Integer> category2RandomList;
    public final List<Integer> category4RandomList;
    public final List<Integer> category5RandomList;
    public final List<Integer> category6RandomList;
    public final List<Integer> category7RandomList;

    public GroupRepository(GameStateMaintenanceDao gameStateMaintenanceDao) {
        source = gameStateMaintenanceDao;

        // In every non-coloring entry the leading number is the category number times 1000 plus a
        // running index (1004 is the fourth in category 1), the cover path begins with the final
        // prefix string, and the fifth argument is 200 times the sixth (Beauty: 1800 = 200 × 9).
        flowerGroups = CollectionsKt.listOf(new Group[]{
            new Group(1001, 1, "flower/beauty/p01.jpg", false, 1800, 9, false, "Beauty", null, null, 0, false, "flower/beauty/p"),
            new Group(1002, 1, "flower/bouquet/p01.jpg", false, 2400, 12, false, "Bouquet", null, null, 0, false, "flower/bouquet/p"), 
            new Group(1003, 1, "flower/flower_basket/p01.jpg", false, 2800, 14, false, "Flower Basket", null, null, 0, false, "flower/flower_basket/p"), 
            new Group(1004, 1, "flower/flower1/p01.jpg", false, 1600, 8, false, "Flower Ⅰ", null, null, 0, false, "flower/flower1/p"), 
            new Group(1005, 1, "flower/flower2/p04.jpg", false, 2400, 12, false, "Flower Ⅱ", null, null, 0, false, "flower/flower2/p"), 
            new Group(1006, 1, "flower/flower3/p01.jpg", false, 2000, 10, false, "Flower Ⅲ", null, null, 0, false, "flower/flower3/p"), 
            new Group(1007, 1, "flower/flower4/p01.jpg", false, 2400, 12, false, "Flower IV", null, null, 0, false, "flower/flower4/p"), 
            new Group(1008, 1, "flower/flower5/p01.jpg", false, 2000, 10, false, "Flower V", null, null, 0, false, "flower/flower5/p"), 
            new Group(1009, 1, "flower/flower6/p01.jpg", false, 3200, 16, false, "Flower VI", null, null, 0, false, "flower/flower6/p")});

        // Category 2 entries run 2001 to 2009 in list order; the 200-per-unit rule holds here too,
        // e.g. Bird Ⅰ has 2200 and 11.
        animalGroups = CollectionsKt.listOf(new Group[]{
            new Group(2001, 2, "animal/abstract/p01.jpg", false, 2800, 14, false, "Abstract", null, null, 0, false, "animal/abstract/p"),
            new Group(2002, 2, "animal/bird1/p01.jpg", false, 2200, 11, false, "Bird Ⅰ", null, null, 0, false, "animal/bird1/p"),
            new Group(2003, 2, "animal/bird2/p01.jpg", false, 2000, 10, false, "Bird Ⅱ", null, null, 0, false, "animal/bird2/p"),
            new Group(2004, 2, "animal/water_color/p01.jpg", false, 2600, 13, false, "Water Color", null, null, 0, false, "animal/water_color/p"),
            new Group(2005, 2, "animal/cat/p01.jpg", false, 2800, 14, false, "Cat", null, null, 0, false, "animal/cat/p"),
            new Group(2006, 2, "animal/dog/p01.jpg", false, 1600, 8, false, "Dog", null, null, 0, false, "animal/dog/p"),
            new Group(2007, 2, "animal/cartoon1/p01.jpg", false, 2000, 10, false, "Cartoon Ⅰ", null, null, 0, false, "animal/cartoon1/p"),
            new Group(2008, 2, "animal/cartoon2/p01.jpg", false, 2400, 12, false, "Cartoon Ⅱ", null, null, 0, false, "animal/cartoon2/p"),
            new Group(2009, 2, "animal/cartoon3/p01.jpg", false, 1800, 9, false, "Cartoon Ⅲ", null, null, 0, false, "animal/cartoon3/p")});
        
        // Category 4 entries run 4001 to 4007; list order follows id order, though
        // category4RandomList reshuffles it anyway.
        landscapeGroups = CollectionsKt.listOf(new Group[]{
            new Group(4001, 4, "landscape/autumn/p01.jpg", false, 1800, 9, false, "Autumn", null, null, 0, false, "landscape/autumn/p"),
            new Group(4002, 4, "landscape/building/p01.jpg", false, 2800, 14, false, "Building", null, null, 0, false, "landscape/building/p"),
            new Group(4003, 4, "landscape/flower_sea/p01.jpg", false, 2600, 13, false, "Flower Sea", null, null, 0, false, "landscape/flower_sea/p"),
            new Group(4004, 4, "landscape/winter/p01.jpg", false, 2000, 10, false, "Winter", null, null, 0, false, "landscape/winter/p"),
            new Group(4005, 4, "landscape/landscape1/p01.jpg", false, 1800, 9, false, "Landscape Ⅰ", null, null, 0, false, "landscape/landscape1/p"),
            new Group(4006, 4, "landscape/landscape2/p01.jpg", false, 2400, 12, false, "Landscape Ⅱ", null, null, 0, false, "landscape/landscape2/p"),
            new Group(4007, 4, "landscape/landscape3/p01.jpg", false, 2400, 12, false, "Landscape Ⅲ", null, null, 0, false, "landscape/landscape3/p")});
        
        // Category 5 entries run 5001 to 5008; Fruit V has the largest pair here, 2800 and 14.
        fruitGroups = CollectionsKt.listOf(new Group[]{
            new Group(5001, 5, "fruit/lemon/p01.jpg", false, 2000, 10, false, "Lemon", null, null, 0, false, "fruit/lemon/p"),
            new Group(5002, 5, "fruit/orange/p01.jpg", false, 2000, 10, false, "Orange", null, null, 0, false, "fruit/orange/p"),
            new Group(5003, 5, "fruit/strawberry/p01.jpg", false, 2000, 10, false, "Strawberry", null, null, 0, false, "fruit/strawberry/p"),
            new Group(5004, 5, "fruit/fruit1/p01.jpg", false, 2400, 12, false, "Fruit Ⅰ", null, null, 0, false, "fruit/fruit1/p"),
            new Group(5005, 5, "fruit/fruit2/p01.jpg", false, 2000, 10, false, "Fruit Ⅱ", null, null, 0, false, "fruit/fruit2/p"),
            new Group(5006, 5, "fruit/fruit3/p01.jpg", false, 2400, 12, false, "Fruit Ⅲ", null, null, 0, false, "fruit/fruit3/p"),
            new Group(5007, 5, "fruit/fruit4/p01.jpg", false, 2000, 10, false, "Fruit IV", null, null, 0, false, "fruit/fruit4/p"),
            new Group(5008, 5, "fruit/fruit5/p01.jpg", false, 2800, 14, false, "Fruit V", null, null, 0, false, "fruit/fruit5/p")});
        
        // Spring and Summer use p03 as their cover while the others here use p01, like flower2's
        // p04, so the cover is not always the first picture of a group.
        festivalGroups = CollectionsKt.listOf(new Group[]{
            new Group(6001, 6, "festival/spring/p03.jpg", false, 1800, 9, false, "Spring", null, null, 0, false, "festival/spring/p"),
            new Group(6002, 6, "festival/summer/p03.jpg", false, 2000, 10, false, "Summer", null, null, 0, false, "festival/summer/p"),
            new Group(6003, 6, "festival/womenday/p01.jpg", false, 2000, 10, false, "Women's day", null, null, 0, false, "festival/womenday/p"),
            new Group(6004, 6, "festival/easter/p01.jpg", false, 1800, 9, false, "Easter", null, null, 0, false, "festival/easter/p"),
            new Group(6005, 6, "festival/halloween/p01.jpg", false, 1600, 8, false, "Halloween", null, null, 0, false, "festival/halloween/p"),
            new Group(6006, 6, "festival/christmas/p01.jpg", false, 1600, 8, false, "Christmas", null, null, 0, false, "festival/christmas/p"),
            new Group(6007, 6, "festival/valentineday/p01.jpg", false, 1600, 8, false, "Valentine's Day", null, null, 0, false, "festival/valentineday/p")});

        // Category 7 breaks the pattern above: the fifth argument is 0 instead of 200 times the
        // count, covers are .png files with an underscore prefix, and 7007 is listed first, so
        // list order differs from id order.
        coloringGroups = CollectionsKt.listOf(new Group[]{
            new Group(7007, 7, "coloring/peoples/peoples_03.png", false, 0, 15, false, "Peoples", null, null, 0, false, "coloring/peoples/peoples_"),
            new Group(7001, 7, "coloring/animals/animals_01.png", false, 0, 16, false, "Animals", null, null, 0, false, "coloring/animals/animals_"),
            new Group(7002, 7, "coloring/birds/birds_01.png", false, 0, 13, false, "Birds", null, null, 0, false, "coloring/birds/birds_"),
            new Group(7003, 7, "coloring/eggs/eggs_01.png", false, 0, 10, false, "Eggs", null, null, 0, false, "coloring/eggs/eggs_"),
            new Group(7004, 7, "coloring/florals/florals_01.png", false, 0, 15, false, "Florals", null, null, 0, false, "coloring/florals/florals_"),
            new Group(7005, 7, "coloring/foods/foods_01.png", false, 0, 10, false, "Foods", null, null, 0, false, "coloring/foods/foods_"),
            new Group(7006, 7, "coloring/mandalas/mandalas_01.png", false, 0, 12, false, "Mandalas", null, null, 0, false, "coloring/mandalas/mandalas_")});

        // Each call walks one list and shuffles independently, so the six orders are unrelated to
        // each other.
        defaultRandomList = shuffledIds(flowerGroups);
        category2RandomList = shuffledIds(animalGroups);
        category4RandomList = shuffledIds(landscapeGroups);
        category5RandomList = shuffledIds(fruitGroups);
        category6RandomList = shuffledIds(festivalGroups);
        category7RandomList = shuffledIds(coloringGroups);
    }

    /** The ids of the groups in a random order, fixed for this repository's lifetime. */
    private static List<Integer> shuffledIds(List groups) {
        // Ids are collected in list order before shuffling, so the result has the same size and
        // members as the input, and an empty input gives an empty list.
        ArrayList<Integer> ids = new ArrayList<>();
        for (Object group : groups) {
            ids.add(((Group) group).getId());
        }
        // Collections.shuffle is called without a Random here, so it uses its own default source;
        // orders differ between instances and cannot be reproduced from this code.
        Collections.shuffle(ids);
        return ids;
    }

    /** The groups added beyond the fixed categories (category id above 7); the fixed catalogue has none. */
    public final List<Group> getAllGroups() {
        ArrayList<Group> groups = new ArrayList<>();
        // Scans flower, animal, landscape, fruit, festival and coloring in that order, so any
        // match keeps that order; each call returns a new list the caller may modify without
        // touching the catalogue.
        for (List list : new List[]{flowerGroups, animalGroups, landscapeGroups, fruitGroups, festivalGroups, coloringGroups}) {
            for (Object group : list) {
                if (((Group) group).getCid() > 7) {
                    groups.add((Group) group);
                }
            }
        }
        return groups;
    }

    public final ArrayList getGroupsByIds(List list) {
        // The id map is rebuilt on every call from all 47 groups; if two groups ever shared an id,
        // the one from the list put later would win, with coloring put last.
        HashMap hashMap = new HashMap();
        Iterator it = flowerGroups.iterator();
        while (it.hasNext()) {
            Group group = (Group) it.next();
            hashMap.put(Integer.valueOf(group.getId()), group);
        }
        Iterator it2 = animalGroups.iterator();
        while (it2.hasNext()) {
            Group group2 = (Group) it2.next();
            hashMap.put(Integer.valueOf(group2.getId()), group2);
        }
        Iterator it3 = festivalGroups.iterator();
        while (it3.hasNext()) {
            Group group3 = (Group) it3.next();
            hashMap.put(Integer.valueOf(group3.getId()), group3);
        }
        Iterator it4 = landscapeGroups.iterator();
        while (it4.hasNext()) {
            Group group4 = (Group) it4.next();
            hashMap.put(Integer.valueOf(group4.getId()), group4);
        }
        Iterator it5 = fruitGroups.iterator();
        while (it5.hasNext()) {
            Group group5 = (Group) it5.next();
            hashMap.put(Integer.valueOf(group5.getId()), group5);
        }
        Iterator it6 = coloringGroups.iterator();
        while (it6.hasNext()) {
            Group group6 = (Group) it6.next();
            hashMap.put(Integer.valueOf(group6.getId()), group6);
        }
        ArrayList arrayList = new ArrayList();
        // Output follows the order of the requested ids, not catalogue order: unknown ids are
        // skipped, a repeated id adds the same Group again, and a null element throws
        // NullPointerException on intValue(). If the groups' ids are their leading numbers, [2005,
        // 9999, 1001] gives Cat then Beauty.
        Iterator it7 = list.iterator();
        while (it7.hasNext()) {
            Group group7 = (Group) hashMap.get(Integer.valueOf(((Number) it7.next()).intValue()));
            if (group7 != null) {
                arrayList.add(group7);
            }
        }
        return arrayList;
    }

}
