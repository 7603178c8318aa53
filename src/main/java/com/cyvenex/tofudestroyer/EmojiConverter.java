/*
 * Replaces private-use code points in a string with standard Unicode code points, using a fixed
 * lookup table, and copies every other character unchanged. The static table emojiMap pairs
 * uppercase hex strings: each key is a source code point and each value the code point written in
 * its place. convertEmoji walks the input one code point at a time, formats each as hex to look it
 * up, and re-encodes any hit as UTF-16, either one char or a surrogate pair. The table is filled
 * once when the class is initialized and is only read afterwards, so no call order is needed
 * beyond loading the class.
 */
package com.cyvenex.tofudestroyer;

import java.util.HashMap;

/**
 * Holds only static members, so callers use the table and method through the class name without
 * creating an instance.
 */
public class EmojiConverter {

    /**
     * Keys and values are bare uppercase hex digits with no prefix, and a key is found only if it
     * equals exactly what String.format("%04X") produces: four digits for keys below 0x10000, five
     * for the FExxx keys, never lowercase. The double-brace form makes an anonymous HashMap
     * subclass whose instance initializer runs every put below once at class initialization. When
     * a key is put twice, HashMap keeps only the last value, so the order of the groups decides
     * the result for any repeated key.
     */
    public static final HashMap<String, String> emojiMap = new HashMap<String, String>() {{
        // Most targets are reached from up to four keys: BMP private-use code points in the E000
        // to EBFF range, plus one supplementary code point in the FExxx range. For example, input
        // char U+E63E formats as "E63E", is found here, parses to 0x2600, and since that is not
        // above 0xFFFF it is written as one char.
        put("E63E", "2600");
        put("E488", "2600");
        put("E04A", "2600");
        // FExxx keys lie above 0xFFFF, so in a Java string they arrive as a surrogate pair. For
        // 0xFE000, subtracting 0x10000 gives 0xEE000, whose top ten bits are 0x3B8 and bottom ten
        // are 0, so the input chars are 0xDBB8 and 0xDC00; codePointAt rejoins them, the lookup
        // maps them to one BMP char, and two input chars become one output char.
        put("FE000", "2600");

        put("E63F", "2601");
        put("E48D", "2601");
        put("E049", "2601");
        put("FE001", "2601");

        put("E640", "2614");
        put("E48C", "2614");
        put("E04B", "2614");
        put("FE002", "2614");

        put("E641", "26C4");
        put("E485", "26C4");
        put("E048", "26C4");
        put("FE003", "26C4");

        put("E642", "26A1");
        put("E487", "26A1");
        put("E13D", "26A1");
        put("FE004", "26A1");

        // A value with five hex digits takes the surrogate-pair branch in convertEmoji. For 1F300:
        // 0x1F300 minus 0x10000 is 0xF300, shifting right ten bits gives 0x3C and masking the low
        // ten bits gives 0x300, so the output is 0xD83C then 0xDF00, two chars for one input char.
        put("E643", "1F300");
        put("E469", "1F300");
        put("E443", "1F300");
        put("FE005", "1F300");

        // Only three keys lead to this value, and groups elsewhere have two; a source code point
        // with no key of its own is not mapped and is copied unchanged by convertEmoji.
        put("E644", "1F301");
        put("E598", "1F301");
        put("FE006", "1F301");

        put("E645", "1F302");
        put("EAE8", "1F302");
        put("E43C", "1F302");
        put("FE007", "1F302");

        put("E6B3", "1F303");
        put("EAF1", "1F303");
        put("E44B", "1F303");
        put("FE008", "1F303");

        put("E04D", "1F304");
        put("FE009", "1F304");

        put("EAF4", "1F305");
        put("E449", "1F305");
        put("FE00A", "1F305");

        put("E5DA", "1F306");
        put("E146", "1F306");
        put("FE00B", "1F306");

        put("E44A", "1F307");
        put("FE00C", "1F307");

        put("EAF2", "1F308");
        put("E44C", "1F308");
        put("FE00D", "1F308");

        put("E48A", "2744");
        put("FE00E", "2744");

        put("E48E", "26C5");
        put("FE00F", "26C5");

        put("E4BF", "1F309");
        put("FE010", "1F309");

        put("E73F", "1F30A");
        put("EB7C", "1F30A");
        put("E43E", "1F30A");
        put("FE038", "1F30A");

        put("EB53", "1F30B");
        put("FE03A", "1F30B");

        put("EB5F", "1F30C");
        put("FE03B", "1F30C");

        put("E5B3", "1F30F");
        put("FE039", "1F30F");

        put("E69C", "1F311");
        put("E5A8", "1F311");
        put("FE011", "1F311");

        put("E69D", "1F314");
        put("E5A9", "1F314");
        put("FE012", "1F314");

        put("E69E", "1F313");
        put("E5AA", "1F313");
        put("FE013", "1F313");

        put("E69F", "1F319");
        put("E486", "1F319");
        put("E04C", "1F319");
        put("FE014", "1F319");

        put("E6A0", "1F315");
        put("FE015", "1F315");

        put("E489", "1F31B");
        put("FE016", "1F31B");

        // FExxx keys are not all from one contiguous block, and entries need not be listed in
        // numeric order, because lookup goes by exact key and HashMap keeps no order.
        put("E335", "1F31F");
        put("FEB69", "1F31F");

        put("E468", "1F320");
        put("FEB6A", "1F320");

        // Keys that rise by one map to values that rise by one here, but each pair is spelled out
        // rather than computed, so changing one target touches only its own put.
        put("E024", "1F550");
        put("FE01E", "1F550");

        put("E025", "1F551");
        put("FE01F", "1F551");

        put("E026", "1F552");
        put("FE020", "1F552");

        put("E027", "1F553");
        put("FE021", "1F553");

        put("E028", "1F554");
        put("FE022", "1F554");

        put("E029", "1F555");
        put("FE023", "1F555");

        put("E02A", "1F556");
        put("FE024", "1F556");

        put("E02B", "1F557");
        put("FE025", "1F557");

        put("E02C", "1F558");
        put("FE026", "1F558");

        put("E02D", "1F559");
        put("FE027", "1F559");

        put("E02E", "1F55A");
        put("FE028", "1F55A");

        put("E02F", "1F55B");
        put("FE029", "1F55B");

        // A four-digit value such as 231A parses to 0x231A, which is at most 0xFFFF, so it is
        // written as a single char even though some of its keys are five-digit supplementary code
        // points.
        put("E71F", "231A");
        put("E57A", "231A");
        put("FE01D", "231A");

        put("E57B", "231B");
        put("FE01C", "231B");

        put("E6BA", "23F0");
        put("E594", "23F0");
        put("FE02A", "23F0");

        put("E71C", "23F3");
        put("E47C", "23F3");
        put("FE01B", "23F3");

        // Each group in this run follows the same pattern of three BMP keys and one FExxx key;
        // adding a missing source means one more put with the uppercase hex of that code point as
        // its key.
        put("E646", "2648");
        put("E48F", "2648");
        put("E23F", "2648");
        put("FE02B", "2648");

        put("E647", "2649");
        put("E490", "2649");
        put("E240", "2649");
        put("FE02C", "2649");

        put("E648", "264A");
        put("E491", "264A");
        put("E241", "264A");
        put("FE02D", "264A");

        put("E649", "264B");
        put("E492", "264B");
        put("E242", "264B");
        put("FE02E", "264B");

        put("E64A", "264C");
        put("E493", "264C");
        put("E243", "264C");
        put("FE02F", "264C");

        put("E64B", "264D");
        put("E494", "264D");
        put("E244", "264D");
        put("FE030", "264D");

        put("E64C", "264E");
        put("E495", "264E");
        put("E245", "264E");
        put("FE031", "264E");

        put("E64D", "264F");
        put("E496", "264F");
        put("E246", "264F");
        put("FE032", "264F");

        put("E64E", "2650");
        put("E497", "2650");
        put("E247", "2650");
        put("FE033", "2650");

        put("E64F", "2651");
        put("E498", "2651");
        put("E248", "2651");
        put("FE034", "2651");

        put("E650", "2652");
        put("E499", "2652");
        put("E249", "2652");
        put("FE035", "2652");

        put("E651", "2653");
        put("E49A", "2653");
        put("E24A", "2653");
        put("FE036", "2653");

        // Only three keys map here and none is from the E6xx series, so an E6xx code point meant
        // for this value would pass through convertEmoji unchanged.
        put("E49B", "26CE");
        put("E24B", "26CE");
        put("FE037", "26CE");

        put("E741", "1F340");
        put("E513", "1F340");
        put("E110", "1F340");
        put("FE03C", "1F340");

        put("E743", "1F337");
        put("E4E4", "1F337");
        put("E304", "1F337");
        put("FE03D", "1F337");

        put("E746", "1F331");
        put("EB7D", "1F331");
        put("FE03E", "1F331");

        put("E747", "1F341");
        put("E4CE", "1F341");
        put("E118", "1F341");
        put("FE03F", "1F341");

        put("E748", "1F338");
        put("E4CA", "1F338");
        put("E030", "1F338");
        put("FE040", "1F338");

        put("E5BA", "1F339");
        put("E032", "1F339");
        put("FE041", "1F339");

        put("E5CD", "1F342");
        put("E119", "1F342");
        put("FE042", "1F342");

        put("E447", "1F343");
        put("FE043", "1F343");

        put("EA94", "1F33A");
        put("E303", "1F33A");
        put("FE045", "1F33A");

        put("E4E3", "1F33B");
        put("E305", "1F33B");
        put("FE046", "1F33B");

        put("E4E2", "1F334");
        put("E307", "1F334");
        put("FE047", "1F334");

        put("EA96", "1F335");
        put("E308", "1F335");
        put("FE048", "1F335");

        put("E444", "1F33E");
        put("FE049", "1F33E");

        put("EB36", "1F33D");
        put("FE04A", "1F33D");

        put("EB37", "1F344");
        put("FE04B", "1F344");

        put("EB38", "1F330");
        put("FE04C", "1F330");

        put("EB49", "1F33C");
        put("FE04D", "1F33C");

        put("EB82", "1F33F");
        put("FE04E", "1F33F");

        put("E742", "1F352");
        put("E4D2", "1F352");
        put("FE04F", "1F352");

        put("E744", "1F34C");
        put("EB35", "1F34C");
        put("FE050", "1F34C");

        put("E745", "1F34E");
        put("EAB9", "1F34E");
        put("E345", "1F34E");
        put("FE051", "1F34E");

        put("EABA", "1F34A");
        put("E346", "1F34A");
        put("FE052", "1F34A");

        put("E4D4", "1F353");
        put("E347", "1F353");
        put("FE053", "1F353");

        put("E4CD", "1F349");
        put("E348", "1F349");
        put("FE054", "1F349");

        put("EABB", "1F345");
        put("E349", "1F345");
        put("FE055", "1F345");

        put("EABC", "1F346");
        put("E34A", "1F346");
        put("FE056", "1F346");

        put("EB32", "1F348");
        put("FE057", "1F348");

        put("EB33", "1F34D");
        put("FE058", "1F34D");

        put("EB34", "1F347");
        put("FE059", "1F347");

        put("EB39", "1F351");
        put("FE05A", "1F351");

        put("EB5A", "1F34F");
        put("FE05B", "1F34F");

        put("E691", "1F440");
        put("E5A4", "1F440");
        put("E419", "1F440");
        put("FE190", "1F440");

        put("E692", "1F442");
        put("E5A5", "1F442");
        put("E41B", "1F442");
        put("FE191", "1F442");

        put("EAD0", "1F443");
        put("E41A", "1F443");
        put("FE192", "1F443");

        put("EAD1", "1F444");
        put("E41C", "1F444");
        put("FE193", "1F444");

        put("EB47", "1F445");
        put("FE194", "1F445");

        put("E710", "1F484");
        // E509 is put again further down with 1F5FC; because HashMap keeps the last put, lookups
        // of E509 return 1F5FC, not the value given here.
        put("E509", "1F484");
        put("E31C", "1F484");
        put("FE195", "1F484");

        put("EAA0", "1F485");
        put("E31D", "1F485");
        put("FE196", "1F485");

        put("E50B", "1F486");
        put("E31E", "1F486");
        put("FE197", "1F486");

        put("EAA1", "1F487");
        put("E31F", "1F487");
        put("FE198", "1F487");

        put("EAA2", "1F488");
        put("E320", "1F488");
        put("FE199", "1F488");

        put("E6B1", "1F464");
        put("FE19A", "1F464");

        // Keys starting E0 are still four hex digits, so "%04X" produces them exactly; a code
        // point such as 0xE001 becomes "E001", matching this key.
        put("E001", "1F466");
        put("FE19B", "1F466");

        put("E002", "1F467");
        put("FE19C", "1F467");

        put("E4FC", "1F468");
        put("E004", "1F468");
        put("FE19D", "1F468");

        put("E4FA", "1F469");
        put("E005", "1F469");
        put("FE19E", "1F469");

        // E501 is put again in a later group with 1F3E9, and that later value replaces this one; a
        // lookup of "E501" returns 1F3E9.
        put("E501", "1F46A");
        put("FE19F", "1F46A");

        put("E428", "1F46B");
        put("FE1A0", "1F46B");

        put("E5DD", "1F46E");
        put("E152", "1F46E");
        put("FE1A1", "1F46E");

        put("EADB", "1F46F");
        put("E429", "1F46F");
        put("FE1A2", "1F46F");

        put("EAE9", "1F470");
        put("FE1A3", "1F470");

        put("EB13", "1F471");
        // E515 is put again further down with 1F4F7, which is the value lookups return; the FExxx
        // key and the EBxx key in this group still map to 1F471.
        put("E515", "1F471");
        put("FE1A4", "1F471");

        put("EB14", "1F472");
        put("E516", "1F472");
        put("FE1A5", "1F472");

        put("EB15", "1F473");
        put("E517", "1F473");
        put("FE1A6", "1F473");

        put("EB16", "1F474");
        put("E518", "1F474");
        put("FE1A7", "1F474");

        put("EB17", "1F475");
        put("E519", "1F475");
        put("FE1A8", "1F475");

        put("EB18", "1F476");
        // E51A is later put with 1F460, so only EB18 and FE1A9 in this group end up mapping to
        // 1F476.
        put("E51A", "1F476");
        put("FE1A9", "1F476");

        put("EB19", "1F477");
        put("E51B", "1F477");
        put("FE1AA", "1F477");

        put("EB1A", "1F478");
        put("E51C", "1F478");
        put("FE1AB", "1F478");

        put("EB44", "1F479");
        put("FE1AC", "1F479");

        put("EB45", "1F47A");
        put("FE1AD", "1F47A");

        put("E4CB", "1F47B");
        put("E11B", "1F47B");
        put("FE1AE", "1F47B");

        put("E5BF", "1F47C");
        put("E04E", "1F47C");
        put("FE1AF", "1F47C");

        put("E50E", "1F47D");
        put("E10C", "1F47D");
        put("FE1B0", "1F47D");

        put("E4EC", "1F47E");
        put("E12B", "1F47E");
        put("FE1B1", "1F47E");

        put("E4EF", "1F47F");
        put("E11A", "1F47F");
        put("FE1B2", "1F47F");

        put("E4F8", "1F480");
        put("E11C", "1F480");
        put("FE1B3", "1F480");

        put("E253", "1F481");
        put("FE1B4", "1F481");

        put("E51E", "1F482");
        put("FE1B5", "1F482");

        put("EB1C", "1F483");
        put("E51F", "1F483");
        put("FE1B6", "1F483");

        put("E74E", "1F40C");
        put("EB7E", "1F40C");
        put("FE1B9", "1F40C");

        put("EB22", "1F40D");
        put("E52D", "1F40D");
        put("FE1D3", "1F40D");

        // Only two keys lead to this value, and its FExxx key lies far from the FE1xx keys of the
        // neighbouring groups; lookup depends only on the exact key string, so placement in the
        // list does not matter apart from duplicates.
        put("E134", "1F40E");
        put("FE7DC", "1F40E");

        put("EB23", "1F414");
        put("E52E", "1F414");
        put("FE1D4", "1F414");

        put("EB24", "1F417");
        put("E52F", "1F417");
        put("FE1D5", "1F417");

        put("EB25", "1F42B");
        put("E530", "1F42B");
        put("FE1D6", "1F42B");

        put("EB1F", "1F418");
        put("E526", "1F418");
        put("FE1CC", "1F418");

        put("EB20", "1F428");
        put("E527", "1F428");
        put("FE1CD", "1F428");

        // E528 and E529 in these two groups are put again later with digit values, so after
        // initialization only their FExxx keys still map to 1F412 and 1F411.
        put("E528", "1F412");
        put("FE1CE", "1F412");

        put("E529", "1F411");
        put("FE1CF", "1F411");

        put("E5C7", "1F419");
        put("E10A", "1F419");
        put("FE1C5", "1F419");

        put("EAEC", "1F41A");
        put("E441", "1F41A");
        put("FE1C6", "1F41A");

        put("EB1E", "1F41B");
        put("E525", "1F41B");
        put("FE1CB", "1F41B");

        put("E4DD", "1F41C");
        put("FE1DA", "1F41C");

        put("EB57", "1F41D");
        put("FE1E1", "1F41D");

        put("EB58", "1F41E");
        put("FE1E2", "1F41E");

        put("EB1D", "1F420");
        put("E522", "1F420");
        put("FE1C9", "1F420");

        put("E4D3", "1F421");
        put("FE1D9", "1F421");

        put("E5D4", "1F422");
        put("FE1DC", "1F422");

        put("E74F", "1F424");
        put("E4E0", "1F424");
        put("E523", "1F424");
        put("FE1BA", "1F424");

        put("EB76", "1F425");
        put("FE1BB", "1F425");

        put("E521", "1F426");
        put("FE1C8", "1F426");

        put("E5DB", "1F423");
        put("FE1DD", "1F423");

        put("E750", "1F427");
        put("E4DC", "1F427");
        put("E055", "1F427");
        put("FE1BC", "1F427");

        put("E4DF", "1F429");
        put("FE1D8", "1F429");

        put("E751", "1F41F");
        put("E019", "1F41F");
        put("FE1BD", "1F41F");

        put("EB1B", "1F42C");
        // E520 is put again later with 1F4E0, which replaces 1F42C for that key; EB1B and FE1C7
        // keep 1F42C.
        put("E520", "1F42C");
        put("FE1C7", "1F42C");

        put("E5C2", "1F42D");
        put("E053", "1F42D");
        put("FE1C2", "1F42D");

        put("E5C0", "1F42F");
        put("E050", "1F42F");
        put("FE1C0", "1F42F");

        put("E6A2", "1F431");
        put("E4DB", "1F431");
        put("E04F", "1F431");
        put("FE1B8", "1F431");

        put("E470", "1F433");
        put("E054", "1F433");
        put("FE1C3", "1F433");

        put("E754", "1F434");
        put("E4D8", "1F434");
        put("E01A", "1F434");
        put("FE1BE", "1F434");

        put("E4D9", "1F435");
        put("E109", "1F435");
        put("FE1C4", "1F435");

        put("E6A1", "1F436");
        put("E4E1", "1F436");
        put("E052", "1F436");
        put("FE1B7", "1F436");

        put("E755", "1F437");
        put("E4DE", "1F437");
        put("E10B", "1F437");
        put("FE1BF", "1F437");

        put("E5C1", "1F43B");
        put("E051", "1F43B");
        put("FE1C1", "1F43B");

        put("E524", "1F439");
        put("FE1CA", "1F439");

        put("E52A", "1F43A");
        put("FE1D0", "1F43A");

        put("EB21", "1F42E");
        put("E52B", "1F42E");
        put("FE1D1", "1F42E");

        put("E4D7", "1F430");
        put("E52C", "1F430");
        put("FE1D2", "1F430");

        put("E4DA", "1F438");
        put("E531", "1F438");
        put("FE1D7", "1F438");

        put("E4EE", "1F43E");
        put("FE1DB", "1F43E");

        put("EB3F", "1F432");
        put("FE1DE", "1F432");

        put("EB46", "1F43C");
        put("FE1DF", "1F43C");

        put("EB48", "1F43D");
        put("FE1E0", "1F43D");

        // Values from here on are five hex digits, so every hit in these groups is written as a
        // surrogate pair and grows the output by one char relative to a BMP source key.
        put("E6F1", "1F620");
        put("E472", "1F620");
        put("E059", "1F620");
        put("FE320", "1F620");

        put("EB67", "1F629");
        put("FE321", "1F629");

        put("EACA", "1F632");
        put("E410", "1F632");
        put("FE322", "1F632");

        put("E6F2", "1F61E");
        put("E058", "1F61E");
        put("FE323", "1F61E");

        put("E6F4", "1F635");
        put("E5AE", "1F635");
        put("FE324", "1F635");

        put("EACB", "1F630");
        put("E40F", "1F630");
        put("FE325", "1F630");

        put("E725", "1F612");
        put("EAC9", "1F612");
        put("E40E", "1F612");
        put("FE326", "1F612");

        put("E726", "1F60D");
        put("E5C4", "1F60D");
        put("E106", "1F60D");
        put("FE327", "1F60D");

        put("EAC1", "1F624");
        put("FE328", "1F624");

        put("E728", "1F61C");
        put("E4E7", "1F61C");
        put("E105", "1F61C");
        put("FE329", "1F61C");

        put("E409", "1F61D");
        put("FE32A", "1F61D");

        put("E752", "1F60B");
        put("FE32B", "1F60B");

        put("EACF", "1F618");
        put("E418", "1F618");
        put("FE32C", "1F618");

        put("EACE", "1F61A");
        put("E417", "1F61A");
        put("FE32D", "1F61A");

        put("EAC7", "1F637");
        put("E40C", "1F637");
        put("FE32E", "1F637");

        put("EAC8", "1F633");
        put("E40D", "1F633");
        put("FE32F", "1F633");

        put("E6F0", "1F603");
        put("E471", "1F603");
        put("E057", "1F603");
        put("FE330", "1F603");

        put("E722", "1F605");
        put("FE331", "1F605");

        put("E72A", "1F606");
        put("FE332", "1F606");

        put("E753", "1F601");
        put("EB80", "1F601");
        put("E404", "1F601");
        put("FE333", "1F601");

        put("EB64", "1F602");
        put("E412", "1F602");
        put("FE334", "1F602");

        put("EACD", "1F60A");
        put("E056", "1F60A");
        put("FE335", "1F60A");

        // 263A is a BMP value, so unlike its neighbours it is written as one char; the branch in
        // convertEmoji is chosen from the value alone, not from the key.
        put("E4FB", "263A");
        put("E414", "263A");
        put("FE336", "263A");

        // Two keys only: E415 and FE338. A four-digit key that starts with a digit other than E
        // would never be produced by a private-use input, but any code point that formats to a
        // listed key is mapped.
        put("E415", "1F604");
        put("FE338", "1F604");

        put("E72E", "1F622");
        put("EB69", "1F622");
        put("E413", "1F622");
        put("FE339", "1F622");

        put("E72D", "1F62D");
        put("E473", "1F62D");
        put("E411", "1F62D");
        put("FE33A", "1F62D");

        put("EAC6", "1F628");
        put("E40B", "1F628");
        put("FE33B", "1F628");

        put("E72B", "1F623");
        put("EAC2", "1F623");
        put("E406", "1F623");
        put("FE33C", "1F623");

        put("E724", "1F621");
        put("EB5D", "1F621");
        put("E416", "1F621");
        put("FE33D", "1F621");

        put("E721", "1F60C");
        put("EAC5", "1F60C");
        put("E40A", "1F60C");
        put("FE33E", "1F60C");

        put("E6F3", "1F616");
        put("EAC3", "1F616");
        put("E407", "1F616");
        put("FE33F", "1F616");

        put("E720", "1F614");
        put("EAC0", "1F614");
        put("E403", "1F614");
        put("FE340", "1F614");

        put("E757", "1F631");
        put("E5C5", "1F631");
        put("E107", "1F631");
        put("FE341", "1F631");

        put("EAC4", "1F62A");
        put("E408", "1F62A");
        put("FE342", "1F62A");

        put("E72C", "1F60F");
        put("EABF", "1F60F");
        put("E402", "1F60F");
        put("FE343", "1F60F");

        put("E723", "1F613");
        put("E5C6", "1F613");
        put("E108", "1F613");
        put("FE344", "1F613");

        put("E401", "1F625");
        put("FE345", "1F625");

        put("E474", "1F62B");
        put("FE346", "1F62B");

        put("E729", "1F609");
        put("E5C3", "1F609");
        put("E405", "1F609");
        put("FE347", "1F609");

        put("EB61", "1F63A");
        put("FE348", "1F63A");

        put("EB7F", "1F638");
        put("FE349", "1F638");

        put("EB63", "1F639");
        put("FE34A", "1F639");

        put("EB60", "1F63D");
        put("FE34B", "1F63D");

        put("EB65", "1F63B");
        put("FE34C", "1F63B");

        put("EB68", "1F63F");
        put("FE34D", "1F63F");

        put("EB5E", "1F63E");
        put("FE34E", "1F63E");

        put("EB6A", "1F63C");
        put("FE34F", "1F63C");

        put("EB66", "1F640");
        put("FE350", "1F640");

        put("EAD7", "1F645");
        put("E423", "1F645");
        put("FE351", "1F645");

        put("EAD8", "1F646");
        put("E424", "1F646");
        put("FE352", "1F646");

        put("EAD9", "1F647");
        put("E426", "1F647");
        put("FE353", "1F647");

        put("EB50", "1F648");
        put("FE354", "1F648");

        put("EB51", "1F64A");
        put("FE355", "1F64A");

        put("EB52", "1F649");
        put("FE356", "1F649");

        put("EB85", "1F64B");
        put("FE357", "1F64B");

        put("EB86", "1F64C");
        put("E427", "1F64C");
        put("FE358", "1F64C");

        put("EB87", "1F64D");
        put("FE359", "1F64D");

        put("EB88", "1F64E");
        put("FE35A", "1F64E");

        put("EAD2", "1F64F");
        put("E41D", "1F64F");
        put("FE35B", "1F64F");

        put("E663", "1F3E0");
        put("E4AB", "1F3E0");
        put("E036", "1F3E0");
        put("FE4B0", "1F3E0");

        put("EB09", "1F3E1");
        put("FE4B1", "1F3E1");

        put("E664", "1F3E2");
        put("E4AD", "1F3E2");
        put("E038", "1F3E2");
        put("FE4B2", "1F3E2");

        put("E665", "1F3E3");
        put("E5DE", "1F3E3");
        put("E153", "1F3E3");
        put("FE4B3", "1F3E3");

        put("E666", "1F3E5");
        put("E5DF", "1F3E5");
        put("E155", "1F3E5");
        put("FE4B4", "1F3E5");

        put("E667", "1F3E6");
        put("E4AA", "1F3E6");
        put("E14D", "1F3E6");
        put("FE4B5", "1F3E6");

        put("E668", "1F3E7");
        put("E4A3", "1F3E7");
        put("E154", "1F3E7");
        put("FE4B6", "1F3E7");

        put("E669", "1F3E8");
        put("EA81", "1F3E8");
        put("E158", "1F3E8");
        put("FE4B7", "1F3E8");

        put("EAF3", "1F3E9");
        // This put comes after the earlier group that also used E501, so 1F3E9 is the value
        // HashMap keeps for E501.
        put("E501", "1F3E9");
        put("FE4B8", "1F3E9");

        put("E66A", "1F3EA");
        put("E4A4", "1F3EA");
        put("E156", "1F3EA");
        put("FE4B9", "1F3EA");

        put("E73E", "1F3EB");
        put("EA80", "1F3EB");
        put("E157", "1F3EB");
        put("FE4BA", "1F3EB");

        put("E5BB", "26EA");
        put("E037", "26EA");
        put("FE4BB", "26EA");

        put("E5CF", "26F2");
        put("E121", "26F2");
        put("FE4BC", "26F2");

        put("EAF6", "1F3EC");
        put("E504", "1F3EC");
        put("FE4BD", "1F3EC");

        put("EAF7", "1F3EF");
        put("E505", "1F3EF");
        put("FE4BE", "1F3EF");

        put("EAF8", "1F3F0");
        put("E506", "1F3F0");
        put("FE4BF", "1F3F0");

        put("EAF9", "1F3ED");
        put("E508", "1F3ED");
        put("FE4C0", "1F3ED");

        put("E4A9", "2693");
        put("FE4C1", "2693");

        put("E4BD", "1F3EE");
        put("FE4C2", "1F3EE");

        put("E740", "1F5FB");
        put("E5BD", "1F5FB");
        put("E03B", "1F5FB");
        put("FE4C3", "1F5FB");

        put("E4C0", "1F5FC");
        // This later put of E509 replaces the earlier 1F484, so a lookup of "E509" parses 1F5FC
        // and writes a surrogate pair.
        put("E509", "1F5FC");
        put("FE4C4", "1F5FC");

        put("E51D", "1F5FD");
        put("FE4C6", "1F5FD");

        put("E572", "1F5FE");
        put("FE4C7", "1F5FE");

        put("EB6C", "1F5FF");
        put("FE4C8", "1F5FF");

        put("E5B7", "1F45E");
        put("FE4CC", "1F45E");

        put("E699", "1F45F");
        put("EB2B", "1F45F");
        put("E007", "1F45F");
        put("FE4CD", "1F45F");

        put("E674", "1F460");
        // This later put of E51A replaces the earlier 1F476, so E51A now yields 1F460.
        put("E51A", "1F460");
        put("E13E", "1F460");
        put("FE4D6", "1F460");

        put("E31A", "1F461");
        put("FE4D7", "1F461");

        put("EA9F", "1F462");
        put("E31B", "1F462");
        put("FE4D8", "1F462");

        put("E698", "1F463");
        put("EB2A", "1F463");
        put("E536", "1F463");
        put("FE553", "1F463");

        put("E69A", "1F453");
        put("E4FE", "1F453");
        put("FE4CE", "1F453");

        put("E70E", "1F455");
        put("E5B6", "1F455");
        put("E006", "1F455");
        put("FE4CF", "1F455");

        put("E711", "1F456");
        put("EB77", "1F456");
        put("FE4D0", "1F456");

        put("E71A", "1F451");
        put("E5C9", "1F451");
        put("E10E", "1F451");
        put("FE4D1", "1F451");

        put("EA93", "1F454");
        put("E302", "1F454");
        put("FE4D3", "1F454");

        put("EA9E", "1F452");
        put("E318", "1F452");
        put("FE4D4", "1F452");

        put("EB6B", "1F457");
        put("E319", "1F457");
        put("FE4D5", "1F457");

        put("EAA3", "1F458");
        put("E321", "1F458");
        put("FE4D9", "1F458");

        put("EAA4", "1F459");
        put("E322", "1F459");
        put("FE4DA", "1F459");

        put("E50D", "1F45A");
        put("FE4DB", "1F45A");

        put("E70F", "1F45B");
        put("E504", "1F45B");
        put("FE4DC", "1F45B");

        put("E682", "1F45C");
        put("E49C", "1F45C");
        put("E323", "1F45C");
        put("FE4F0", "1F45C");

        put("E6AD", "1F45D");
        put("FE4F1", "1F45D");

        put("E715", "1F4B0");
        put("E4C7", "1F4B0");
        put("E12F", "1F4B0");
        put("FE4DD", "1F4B0");

        put("E149", "1F4B1");
        put("FE4DE", "1F4B1");

        put("E5DC", "1F4B9");
        put("E14A", "1F4B9");
        put("FE4DF", "1F4B9");

        put("E579", "1F4B2");
        put("FE4E0", "1F4B2");

        put("E57C", "1F4B3");
        put("FE4E1", "1F4B3");

        put("E6D6", "1F4B4");
        put("E57D", "1F4B4");
        put("FE4E2", "1F4B4");

        put("E585", "1F4B5");
        put("FE4E3", "1F4B5");

        put("EB5B", "1F4B8");
        put("FE4E4", "1F4B8");

        // E513 was put earlier with 1F340 and this later put wins, so E513 yields 1F1E8; in the
        // groups below, E50E, E50D, E50B and E50C similarly replace earlier values, while E511,
        // E512 and E514 are themselves replaced again further down.
        put("EB11", "1F1E8");
        put("E513", "1F1E8");
        put("FE4ED", "1F1E8");

        put("EB0E", "1F1E9");
        put("E50E", "1F1E9");
        put("FE4E8", "1F1E9");

        put("E5D5", "1F1EA");
        put("E511", "1F1EA");
        put("FE4EB", "1F1EA");

        put("EAFA", "1F1EB");
        put("E50D", "1F1EB");
        put("FE4E7", "1F1EB");

        put("EB10", "1F1EC");
        put("E510", "1F1EC");
        put("FE4EA", "1F1EC");

        put("EB0F", "1F1EE");
        put("E50F", "1F1EE");
        put("FE4E9", "1F1EE");

        put("E4CC", "1F1EF");
        put("E50B", "1F1EF");
        put("FE4E5", "1F1EF");

        put("EB12", "1F1F0");
        put("E514", "1F1F0");
        put("FE4EE", "1F1F0");

        put("E5D6", "1F1F7");
        put("E512", "1F1F7");
        put("FE4EC", "1F1F7");

        put("E573", "1F1FA");
        put("E50C", "1F1FA");
        put("FE4E6", "1F1FA");

        put("E47B", "1F525");
        put("E11D", "1F525");
        put("FE4F6", "1F525");

        put("E583", "1F526");
        put("FE4FB", "1F526");

        put("E718", "1F527");
        put("E587", "1F527");
        put("FE4C9", "1F527");

        put("E5CB", "1F528");
        put("E116", "1F528");
        put("FE4CA", "1F528");

        put("E581", "1F529");
        put("FE4CB", "1F529");

        put("E57F", "1F52A");
        put("FE4FA", "1F52A");

        put("E50A", "1F52B");
        put("E113", "1F52B");
        put("FE4F5", "1F52B");

        put("EA8F", "1F52E");
        put("FE4F7", "1F52E");

        put("E23E", "1F52F");
        put("FE4F8", "1F52F");

        // FE044 sits among the FE0xx numbers but maps to 1F530 here; each FExxx key is
        // independent, and nothing ties its value to neighbouring keys.
        put("E480", "1F530");
        put("E209", "1F530");
        put("FE044", "1F530");

        put("E031", "1F531");
        put("FE4D2", "1F531");

        // E510 was put earlier with 1F1EC; this later put wins, so E510 yields 1F489.
        put("E510", "1F489");
        put("E13B", "1F489");
        put("FE509", "1F489");

        put("EA9A", "1F48A");
        put("E30F", "1F48A");
        put("FE50A", "1F48A");

        // E532, E533, E534 and E535 in these four groups are each put again later with different
        // values, so after initialization only the EBxx and FExxx keys still lead to 1F170, 1F171,
        // 1F18E and 1F17E.
        put("EB26", "1F170");
        put("E532", "1F170");
        put("FE50B", "1F170");

        put("EB27", "1F171");
        put("E533", "1F171");
        put("FE50C", "1F171");

        put("EB29", "1F18E");
        put("E534", "1F18E");
        put("FE50D", "1F18E");

        put("EB28", "1F17E");
        put("E535", "1F17E");
        put("FE50E", "1F17E");

        put("E684", "1F380");
        put("E59F", "1F380");
        put("E314", "1F380");
        put("FE50F", "1F380");

        put("E685", "1F381");
        put("E4CF", "1F381");
        put("E112", "1F381");
        put("FE510", "1F381");

        put("E686", "1F382");
        put("E5A0", "1F382");
        put("E34B", "1F382");
        put("FE511", "1F382");

        put("E6A4", "1F384");
        put("E4C9", "1F384");
        put("E033", "1F384");
        put("FE512", "1F384");

        put("EAF0", "1F385");
        put("E448", "1F385");
        put("FE513", "1F385");

        put("E5D9", "1F38C");
        put("E143", "1F38C");
        put("FE514", "1F38C");

        put("E5CC", "1F386");
        put("E117", "1F386");
        put("FE515", "1F386");

        put("EA9B", "1F388");
        put("E310", "1F388");
        put("FE516", "1F388");

        put("EA9C", "1F389");
        put("E312", "1F389");
        put("FE517", "1F389");

        put("EAE3", "1F38D");
        put("E436", "1F38D");
        put("FE518", "1F38D");

        put("EAE4", "1F38E");
        put("E438", "1F38E");
        put("FE519", "1F38E");

        put("EAE5", "1F393");
        put("E439", "1F393");
        put("FE51A", "1F393");

        put("EAE6", "1F392");
        put("E43A", "1F392");
        put("FE51B", "1F392");

        put("EAE7", "1F38F");
        put("E43B", "1F38F");
        put("FE51C", "1F38F");

        put("EAEB", "1F387");
        put("E440", "1F387");
        put("FE51D", "1F387");

        put("EAED", "1F390");
        put("E442", "1F390");
        put("FE51E", "1F390");

        put("EAEE", "1F383");
        put("E445", "1F383");
        put("FE51F", "1F383");

        put("E46F", "1F38A");
        put("FE520", "1F38A");

        put("EB3D", "1F38B");
        put("FE521", "1F38B");

        put("EAEF", "1F391");
        put("E446", "1F391");
        put("FE017", "1F391");

        put("E65A", "1F4DF");
        put("E59B", "1F4DF");
        put("FE522", "1F4DF");

        put("E687", "260E");
        put("E596", "260E");
        put("E009", "260E");
        put("FE523", "260E");

        // E51E appeared earlier with 1F482; this later put replaces it, so E51E yields 1F4DE while
        // EB1C-style keys for the earlier value are unaffected.
        put("E51E", "1F4DE");
        put("FE524", "1F4DE");

        put("E688", "1F4F1");
        put("E588", "1F4F1");
        put("E00A", "1F4F1");
        put("FE525", "1F4F1");

        put("E6CE", "1F4F2");
        put("EB08", "1F4F2");
        put("E104", "1F4F2");
        put("FE526", "1F4F2");

        put("E689", "1F4DD");
        put("EA92", "1F4DD");
        put("E301", "1F4DD");
        put("FE527", "1F4DD");

        put("E6D0", "1F4E0");
        put("E520", "1F4E0");
        put("E00B", "1F4E0");
        put("FE528", "1F4E0");

        put("E6D3", "2709");
        put("E521", "2709");
        put("FE529", "2709");

        put("E591", "1F4E8");
        put("FE52A", "1F4E8");

        put("E6CF", "1F4E9");
        put("EB62", "1F4E9");
        put("E103", "1F4E9");
        put("FE52B", "1F4E9");

        put("E51B", "1F4EA");
        put("FE52C", "1F4EA");

        put("EB0A", "1F4EB");
        put("E101", "1F4EB");
        put("FE52D", "1F4EB");

        put("E102", "1F4EE");
        put("FE52E", "1F4EE");

        // FE822 is five digits; codePointAt must see both halves of the surrogate pair for this
        // key to be formed, which it does whenever the high surrogate at index i is followed by
        // its low surrogate.
        put("E58B", "1F4F0");
        put("FE822", "1F4F0");

        put("E142", "1F4E2");
        put("FE52F", "1F4E2");

        put("E317", "1F4E3");
        put("FE530", "1F4E3");

        put("E4A8", "1F4E1");
        put("E14B", "1F4E1");
        put("FE531", "1F4E1");

        put("E592", "1F4E4");
        put("FE533", "1F4E4");

        put("E593", "1F4E5");
        put("FE534", "1F4E5");

        put("E51F", "1F4E6");
        put("FE535", "1F4E6");

        put("EB71", "1F4E7");
        put("FEB92", "1F4E7");

        put("EAFD", "1F520");
        put("FEB7C", "1F520");

        put("EAFE", "1F521");
        put("FEB7D", "1F521");

        put("EAFF", "1F522");
        put("FEB7E", "1F522");

        put("EB00", "1F523");
        put("FEB7F", "1F523");

        put("EB55", "1F524");
        put("FEB80", "1F524");

        put("E6AE", "2712");
        put("EB03", "2712");
        put("FE536", "2712");

        put("E6B2", "1F4BA");
        put("E11F", "1F4BA");
        put("FE537", "1F4BA");

        put("E716", "1F4BB");
        put("E5B8", "1F4BB");
        put("E00C", "1F4BB");
        put("FE538", "1F4BB");

        put("E719", "270F");
        put("E4A1", "270F");
        put("FE539", "270F");

        put("E730", "1F4CE");
        put("E4A0", "1F4CE");
        put("FE53A", "1F4CE");

        put("E5CE", "1F4BC");
        put("E11E", "1F4BC");
        put("FE53B", "1F4BC");

        put("E582", "1F4BD");
        put("E316", "1F4BD");
        put("FE53C", "1F4BD");

        put("E562", "1F4BE");
        put("FE53D", "1F4BE");

        put("E68C", "1F4BF");
        put("E50C", "1F4BF");
        put("E126", "1F4BF");
        put("FE81D", "1F4BF");

        put("E127", "1F4C0");
        put("FE81E", "1F4C0");

        put("E675", "2702");
        put("E516", "2702");
        put("E313", "2702");
        put("FE53E", "2702");

        put("E560", "1F4CD");
        put("FE53F", "1F4CD");

        put("E561", "1F4C3");
        put("FE540", "1F4C3");

        put("E569", "1F4C4");
        put("FE541", "1F4C4");

        put("E563", "1F4C5");
        put("FE542", "1F4C5");

        put("E58F", "1F4C1");
        put("FE543", "1F4C1");

        put("E590", "1F4C2");
        put("FE544", "1F4C2");

        put("E56B", "1F4D3");
        put("FE545", "1F4D3");

        put("E683", "1F4D6");
        put("E49F", "1F4D6");
        put("E148", "1F4D6");
        put("FE546", "1F4D6");

        put("E49D", "1F4D4");
        put("FE547", "1F4D4");

        put("E568", "1F4D5");
        put("FE502", "1F4D5");

        put("E565", "1F4D7");
        put("FE4FF", "1F4D7");

        put("E566", "1F4D8");
        put("FE500", "1F4D8");

        put("E567", "1F4D9");
        put("FE501", "1F4D9");

        put("E56F", "1F4DA");
        put("FE503", "1F4DA");

        put("E51D", "1F4DB");
        put("FE504", "1F4DB");

        put("E55F", "1F4DC");
        put("FE4FD", "1F4DC");

        put("E564", "1F4CB");
        put("FE548", "1F4CB");

        put("E56A", "1F4C6");
        put("FE549", "1F4C6");

        put("E574", "1F4CA");
        put("FE54A", "1F4CA");

        put("E575", "1F4C8");
        put("FE54B", "1F4C8");

        put("E576", "1F4C9");
        put("FE54C", "1F4C9");

        put("E56C", "1F4C7");
        put("FE54D", "1F4C7");

        put("E56D", "1F4CC");
        put("FE54E", "1F4CC");

        put("E56E", "1F4D2");
        put("FE54F", "1F4D2");

        put("E570", "1F4CF");
        put("FE550", "1F4CF");

        put("E4A2", "1F4D0");
        put("FE551", "1F4D0");

        put("EB0B", "1F4D1");
        put("FE552", "1F4D1");

        put("E652", "1F3BD");
        put("FE7D0", "1F3BD");

        put("E653", "26BE");
        put("E4BA", "26BE");
        put("E016", "26BE");
        put("FE7D1", "26BE");

        put("E654", "26F3");
        put("E599", "26F3");
        put("E014", "26F3");
        put("FE7D2", "26F3");

        put("E655", "1F3BE");
        put("E4B7", "1F3BE");
        put("E015", "1F3BE");
        put("FE7D3", "1F3BE");

        put("E656", "26BD");
        put("E4B6", "26BD");
        put("E018", "26BD");
        put("FE7D4", "26BD");

        put("E657", "1F3BF");
        put("EAAC", "1F3BF");
        put("E013", "1F3BF");
        put("FE7D5", "1F3BF");

        put("E658", "1F3C0");
        put("E59A", "1F3C0");
        put("E42A", "1F3C0");
        put("FE7D6", "1F3C0");

        put("E659", "1F3C1");
        put("E4B9", "1F3C1");
        put("E132", "1F3C1");
        put("FE7D7", "1F3C1");

        put("E712", "1F3C2");
        put("E4B8", "1F3C2");
        put("FE7D8", "1F3C2");

        put("E733", "1F3C3");
        put("E46B", "1F3C3");
        put("E115", "1F3C3");
        put("FE7D9", "1F3C3");

        put("EB41", "1F3C4");
        put("E017", "1F3C4");
        put("FE7DA", "1F3C4");

        put("E5D3", "1F3C6");
        put("E131", "1F3C6");
        put("FE7DB", "1F3C6");

        put("E4BB", "1F3C8");
        put("E42B", "1F3C8");
        put("FE7DD", "1F3C8");

        put("EADE", "1F3CA");
        put("E42D", "1F3CA");
        put("FE7DE", "1F3CA");

        put("E65B", "1F683");
        put("E4B5", "1F683");
        put("E01E", "1F683");
        put("FE7DF", "1F683");

        put("E5BC", "1F687");
        put("E434", "1F687");
        put("FE7E0", "1F687");

        // 24C2 is at most 0xFFFF, so a hit here replaces one char with one char, or a surrogate
        // pair with one char when the key is FE7E1.
        put("E65C", "24C2");
        put("FE7E1", "24C2");

        put("E65D", "1F684");
        put("E435", "1F684");
        put("FE7E2", "1F684");

        put("E4B0", "1F685");
        put("E01F", "1F685");
        put("FE7E3", "1F685");

        put("E65E", "1F697");
        put("E4B1", "1F697");
        put("E01B", "1F697");
        put("FE7E4", "1F697");

        put("E65F", "1F699");
        put("E42E", "1F699");
        put("FE7E5", "1F699");

        put("E660", "1F68C");
        put("E4AF", "1F68C");
        put("E159", "1F68C");
        put("FE7E6", "1F68C");

        put("E4A7", "1F68F");
        put("E150", "1F68F");
        put("FE7E7", "1F68F");

        put("E661", "1F6A2");
        put("EA82", "1F6A2");
        put("E202", "1F6A2");
        put("FE7E8", "1F6A2");

        put("E662", "2708");
        put("E4B3", "2708");
        put("E01D", "2708");
        put("FE7E9", "2708");

        put("E6A3", "26F5");
        put("E4B4", "26F5");
        put("E01C", "26F5");
        put("FE7EA", "26F5");

        put("EB6D", "1F689");
        put("E039", "1F689");
        put("FE7EC", "1F689");

        put("E5C8", "1F680");
        put("E10D", "1F680");
        put("FE7ED", "1F680");

        put("E135", "1F6A4");
        put("FE7EE", "1F6A4");

        put("E15A", "1F695");
        put("FE7EF", "1F695");

        put("E4B2", "1F69A");
        put("E42F", "1F69A");
        put("FE7F1", "1F69A");

        put("EADF", "1F692");
        put("E430", "1F692");
        put("FE7F2", "1F692");

        put("EAE0", "1F691");
        put("E431", "1F691");
        put("FE7F3", "1F691");

        put("EAE1", "1F693");
        put("E432", "1F693");
        put("FE7F4", "1F693");

        put("E66B", "26FD");
        put("E571", "26FD");
        put("E03A", "26FD");
        put("FE7F5", "26FD");

        put("E66C", "1F17F");
        put("E4A6", "1F17F");
        put("E14F", "1F17F");
        put("FE7F6", "1F17F");

        put("E66D", "1F6A5");
        put("E46A", "1F6A5");
        put("E14E", "1F6A5");
        put("FE7F7", "1F6A5");

        put("E5D7", "1F6A7");
        put("E137", "1F6A7");
        put("FE7F8", "1F6A7");

        put("EB73", "1F6A8");
        put("FE7F9", "1F6A8");

        put("E6F7", "2668");
        put("E4BC", "2668");
        put("E123", "2668");
        put("FE7FA", "2668");

        put("E5D0", "26FA");
        put("E122", "26FA");
        put("FE7FB", "26FA");

        put("E679", "1F3A0");
        put("FE7FC", "1F3A0");

        put("E46D", "1F3A1");
        put("E124", "1F3A1");
        put("FE7FD", "1F3A1");

        put("EAE2", "1F3A2");
        put("E433", "1F3A2");
        put("FE7FE", "1F3A2");

        put("EB42", "1F3A3");
        put("FE7FF", "1F3A3");

        put("E676", "1F3A4");
        put("E503", "1F3A4");
        put("E03C", "1F3A4");
        put("FE800", "1F3A4");

        put("E677", "1F3A5");
        put("E517", "1F3A5");
        put("E03D", "1F3A5");
        put("FE801", "1F3A5");

        put("E507", "1F3A6");
        put("FE802", "1F3A6");

        put("E67A", "1F3A7");
        put("E508", "1F3A7");
        put("E30A", "1F3A7");
        put("FE803", "1F3A7");

        put("E67B", "1F3A8");
        put("E59C", "1F3A8");
        put("E502", "1F3A8");
        put("FE804", "1F3A8");

        put("E67C", "1F3A9");
        put("EAF5", "1F3A9");
        put("E503", "1F3A9");
        put("FE805", "1F3A9");

        put("E67D", "1F3AA");
        put("E59E", "1F3AA");
        put("FE806", "1F3AA");

        put("E67E", "1F3AB");
        put("E49E", "1F3AB");
        put("E125", "1F3AB");
        put("FE807", "1F3AB");

        put("E6AC", "1F3AC");
        put("E4BE", "1F3AC");
        put("E324", "1F3AC");
        put("FE808", "1F3AC");

        put("E59D", "1F3AD");
        put("FE809", "1F3AD");

        put("E68B", "1F3AE");
        put("E4C6", "1F3AE");
        put("FE80A", "1F3AE");

        // 1F004 is above 0xFFFF, so it still takes the surrogate-pair branch: 0x1F004 minus
        // 0x10000 is 0xF004, giving 0x3C and 0x004, so the output chars are 0xD83C and 0xDC04.
        put("E5D1", "1F004");
        put("E12D", "1F004");
        put("FE80B", "1F004");

        put("E4C5", "1F3AF");
        put("E130", "1F3AF");
        put("FE80C", "1F3AF");

        put("E46E", "1F3B0");
        put("E133", "1F3B0");
        put("FE80D", "1F3B0");

        put("EADD", "1F3B1");
        put("E42C", "1F3B1");
        put("FE80E", "1F3B1");

        put("E4C8", "1F3B2");
        put("FE80F", "1F3B2");

        put("EB43", "1F3B3");
        put("FE810", "1F3B3");

        put("EB6E", "1F3B4");
        put("FE811", "1F3B4");

        put("EB6F", "1F0CF");
        put("FE812", "1F0CF");

        put("E6F6", "1F3B5");
        put("E5BE", "1F3B5");
        put("E03E", "1F3B5");
        put("FE813", "1F3B5");

        put("E6FF", "1F3B6");
        put("E505", "1F3B6");
        put("E326", "1F3B6");
        put("FE814", "1F3B6");

        put("E040", "1F3B7");
        put("FE815", "1F3B7");

        put("E506", "1F3B8");
        put("E041", "1F3B8");
        put("FE816", "1F3B8");

        put("EB40", "1F3B9");
        put("FE817", "1F3B9");

        put("EADC", "1F3BA");
        put("E042", "1F3BA");
        put("FE818", "1F3BA");

        // E507 was put earlier with 1F3A6; this later put replaces it, so E507 yields 1F3BB and
        // only FE802 still maps to 1F3A6.
        put("E507", "1F3BB");
        put("FE819", "1F3BB");

        put("EACC", "1F3BC");
        put("FE81A", "1F3BC");

        // 303D parses to 0x303D, a single char in the BMP branch.
        put("E12C", "303D");
        put("FE81B", "303D");

        put("E681", "1F4F7");
        put("E515", "1F4F7");
        put("E008", "1F4F7");
        put("FE4EF", "1F4F7");

        put("E57E", "1F4F9");
        put("FE4F9", "1F4F9");

        put("E68A", "1F4FA");
        put("E502", "1F4FA");
        put("E12A", "1F4FA");
        put("FE81C", "1F4FA");

        put("E5B9", "1F4FB");
        put("E128", "1F4FB");
        put("FE81F", "1F4FB");

        put("E580", "1F4FC");
        put("E129", "1F4FC");
        put("FE820", "1F4FC");

        put("E6F9", "1F48B");
        put("E4EB", "1F48B");
        put("E003", "1F48B");
        put("FE823", "1F48B");

        put("E717", "1F48C");
        put("EB78", "1F48C");
        put("FE824", "1F48C");

        put("E71B", "1F48D");
        put("E514", "1F48D");
        put("E034", "1F48D");
        put("FE825", "1F48D");

        put("E035", "1F48E");
        put("FE826", "1F48E");

        put("E5CA", "1F48F");
        put("E111", "1F48F");
        put("FE827", "1F48F");

        put("EA95", "1F490");
        put("E306", "1F490");
        put("FE828", "1F490");

        put("EADA", "1F491");
        put("E425", "1F491");
        put("FE829", "1F491");

        put("E43D", "1F492");
        put("FE82A", "1F492");

        put("EA83", "1F51E");
        put("E207", "1F51E");
        put("FEB25", "1F51E");

        // Values with leading zeros still parse in radix 16: "00A9" becomes 169, which is at most
        // 0xFFFF, so one char is appended.
        put("E731", "00A9");
        put("E558", "00A9");
        put("E24E", "00A9");
        put("FEB29", "00A9");

        put("E736", "00AE");
        put("E559", "00AE");
        put("E24F", "00AE");
        put("FEB2D", "00AE");

        put("E732", "2122");
        put("E54E", "2122");
        put("E537", "2122");
        put("FEB2A", "2122");

        put("E533", "2139");
        put("FEB47", "2139");

        // "0023" parses to 0x23, an ASCII code point, so the replacement is a single ordinary char
        // and the output can contain characters from outside any emoji block.
        put("E6E0", "0023");
        put("EB84", "0023");
        put("E210", "0023");
        put("FE82C", "0023");

        // E522 through E52B in this run of groups are put after earlier groups used the same keys,
        // so the digit values here replace the earlier five-digit values for those ten keys.
        put("E6E2", "0031");
        put("E522", "0031");
        put("E21C", "0031");
        put("FE82E", "0031");

        put("E6E3", "0032");
        put("E523", "0032");
        put("E21D", "0032");
        put("FE82F", "0032");

        put("E6E4", "0033");
        put("E524", "0033");
        put("E21E", "0033");
        put("FE830", "0033");

        put("E6E5", "0034");
        put("E525", "0034");
        put("E21F", "0034");
        put("FE831", "0034");

        put("E6E6", "0035");
        put("E526", "0035");
        put("E220", "0035");
        put("FE832", "0035");

        put("E6E7", "0036");
        put("E527", "0036");
        put("E221", "0036");
        put("FE833", "0036");

        put("E6E8", "0037");
        put("E528", "0037");
        put("E222", "0037");
        put("FE834", "0037");

        put("E6E9", "0038");
        put("E529", "0038");
        put("E223", "0038");
        put("FE835", "0038");

        put("E6EA", "0039");
        put("E52A", "0039");
        put("E224", "0039");
        put("FE836", "0039");

        put("E6EB", "0030");
        put("E5AC", "0030");
        put("E225", "0030");
        put("FE837", "0030");

        put("E52B", "1F51F");
        put("FE83B", "1F51F");

        put("EA84", "1F4F6");
        put("E20B", "1F4F6");
        put("FE838", "1F4F6");

        put("EA90", "1F4F3");
        put("E250", "1F4F3");
        put("FE839", "1F4F3");

        put("EA91", "1F4F4");
        put("E251", "1F4F4");
        put("FE83A", "1F4F4");

        // Burger
        put("E673", "1F354");
        // Each group below again lists up to four keys for one value; the inline labels name some
        // groups, but the lookup uses only the hex strings.
        put("E4D6", "1F354");
        put("E120", "1F354");
        put("FE960", "1F354");

        put("E749", "1F359");
        put("E4D5", "1F359");
        put("E342", "1F359");
        put("FE961", "1F359");

        // Cake
        put("E74A", "1F370");
        put("E4D0", "1F370");
        put("E046", "1F370");
        put("FE962", "1F370");

        // Noodle
        put("E74C", "1F35C");
        put("E5B4", "1F35C");
        put("E340", "1F35C");
        put("FE963", "1F35C");

        // Bread
        put("E74D", "1F35E");
        put("EAAF", "1F35E");
        put("E339", "1F35E");
        put("FE964", "1F35E");

        // Cooking
        put("E4D1", "1F373");
        put("E147", "1F373");
        put("FE965", "1F373");

        // Ice
        put("EAB0", "1F366");
        put("E33A", "1F366");
        put("FE966", "1F366");

        // Potato
        put("EAB1", "1F35F");
        put("E33B", "1F35F");
        put("FE967", "1F35F");

        put("EAB2", "1F361");
        put("E33C", "1F361");
        put("FE968", "1F361");

        put("EAB3", "1F358");
        put("E33D", "1F358");
        put("FE969", "1F358");

        put("EAB4", "1F35A");
        put("E33E", "1F35A");
        put("FE96A", "1F35A");

        put("EAB5", "1F35D");
        put("E33F", "1F35D");
        put("FE96B", "1F35D");

        // Curry
        put("EAB6", "1F35B");
        put("E341", "1F35B");
        put("FE96C", "1F35B");

        put("EAB7", "1F362");
        put("E343", "1F362");
        put("FE96D", "1F362");

        put("EAB8", "1F363");
        put("E344", "1F363");
        put("FE96E", "1F363");

        // Lunchbox
        put("EABD", "1F371");
        put("E34C", "1F371");
        put("FE96F", "1F371");

        // Cook
        put("EABE", "1F372");
        put("E34D", "1F372");
        put("FE970", "1F372");

        put("EAEA", "1F367");
        put("E43F", "1F367");
        put("FE971", "1F367");

        // Meat
        put("E4C4", "1F356");
        put("FE972", "1F356");

        put("E4ED", "1F365");
        put("FE973", "1F365");

        // Sweet potato
        put("EB3A", "1F360");
        put("FE974", "1F360");

        // Pizza
        put("EB3B", "1F355");
        put("FE975", "1F355");

        // Chicken
        put("EB3C", "1F357");
        put("FE976", "1F357");

        put("EB4A", "1F368");
        put("FE977", "1F368");

        // Donuts
        put("EB4B", "1F369");
        put("FE978", "1F369");

        // Cookie
        put("EB4C", "1F36A");
        put("FE979", "1F36A");

        // Chocolate
        put("EB4D", "1F36B");
        put("FE97A", "1F36B");

        // Candy
        put("EB4E", "1F36C");
        put("FE97B", "1F36C");

        // Lollipop
        put("EB4F", "1F36D");
        put("FE97C", "1F36D");

        // Pudding
        put("EB56", "1F36E");
        put("FE97D", "1F36E");

        put("EB59", "1F36F");
        put("FE97E", "1F36F");

        put("EB70", "1F364");
        put("FE97F", "1F364");

        // Fork-and-knife
        put("E66F", "1F374");
        put("E4AC", "1F374");
        put("E043", "1F374");
        put("FE980", "1F374");

        // Hot-coffee
        put("E670", "2615");
        put("E597", "2615");
        put("E045", "2615");
        put("FE981", "2615");

        // Cokctail
        put("E671", "1F378");
        put("E4C2", "1F378");
        put("E044", "1F378");
        put("FE982", "1F378");

        // Beer
        put("E672", "1F37A");
        put("E4C3", "1F37A");
        put("E047", "1F37A");
        put("FE983", "1F37A");

        put("E71E", "1F375");
        put("EAAE", "1F375");
        put("E338", "1F375");
        put("FE984", "1F375");

        put("E74B", "1F376");
        put("EA97", "1F376");
        put("E30B", "1F376");
        put("FE985", "1F376");

        // Wine glass
        put("E756", "1F377");
        put("E4C1", "1F377");
        put("FE986", "1F377");

        // Beer mugs
        put("EA98", "1F37B");
        put("E30C", "1F37B");
        put("FE987", "1F37B");

        // Tropical drink
        put("EB3E", "1F379");
        put("FE988", "1F379");

        // Arrow
        put("E678", "2197");
        // These arrow groups use four-digit values, so each hit writes one char; their FEAxx keys
        // are supplementary and collapse from two input chars to one output char.
        put("E555", "2197");
        put("E236", "2197");
        put("FEAF0", "2197");

        put("E696", "2198");
        put("E54D", "2198");
        put("E238", "2198");
        put("FEAF1", "2198");

        put("E697", "2196");
        put("E54C", "2196");
        put("E237", "2196");
        put("FEAF2", "2196");

        put("E6A5", "2199");
        put("E556", "2199");
        put("E239", "2199");
        put("FEAF3", "2199");

        put("E6F5", "2934");
        put("EB2D", "2934");
        put("FEAF4", "2934");

        put("E700", "2935");
        put("EB2E", "2935");
        put("FEAF5", "2935");

        put("E73C", "2194");
        put("EB7A", "2194");
        put("FEAF6", "2194");

        put("E73D", "2195");
        put("EB7B", "2195");
        put("FEAF7", "2195");

        put("E53F", "2B06");
        put("E232", "2B06");
        put("FEAF8", "2B06");

        put("E540", "2B07");
        put("E233", "2B07");
        put("FEAF9", "2B07");

        put("E552", "27A1");
        put("E234", "27A1");
        put("FEAFA", "27A1");

        put("E553", "2B05");
        put("E235", "2B05");
        put("FEAFB", "2B05");

        // E52E, E52D, E530 and E52F in these groups were put earlier with other values; these
        // later puts replace them, so those keys now yield 25B6, 25C0, 23E9 and 23EA.
        put("E52E", "25B6");
        put("E23A", "25B6");
        put("FEAFC", "25B6");

        put("E52D", "25C0");
        put("E23B", "25C0");
        put("FEAFD", "25C0");

        put("E530", "23E9");
        put("E23C", "23E9");
        put("FEAFE", "23E9");

        put("E52F", "23EA");
        put("E23D", "23EA");
        put("FEAFF", "23EA");

        put("E545", "23EB");
        put("FEB03", "23EB");

        put("E544", "23EC");
        put("FEB02", "23EC");

        put("E55A", "1F53A");
        put("FEB78", "1F53A");

        put("E55B", "1F53B");
        put("FEB79", "1F53B");

        put("E543", "1F53C");
        put("FEB01", "1F53C");

        put("E542", "1F53D");
        put("FEB00", "1F53D");

        put("EAAD", "2B55");
        put("E332", "2B55");
        put("FEB44", "2B55");

        put("E550", "274C");
        put("E333", "274C");
        put("FEB45", "274C");

        put("E551", "274E");
        put("FEB46", "274E");

        put("E702", "2757");
        put("E482", "2757");
        put("E021", "2757");
        put("FEB04", "2757");

        put("E703", "2049");
        put("EB2F", "2049");
        put("FEB05", "2049");

        put("E704", "203C");
        put("EB30", "203C");
        put("FEB06", "203C");

        put("E483", "2753");
        put("E020", "2753");
        put("FEB09", "2753");

        put("E336", "2754");
        put("FEB0A", "2754");

        put("E337", "2755");
        put("FEB0B", "2755");

        put("E709", "3030");
        put("FEB07", "3030");

        put("E70A", "27B0");
        put("EB31", "27B0");
        put("FEB08", "27B0");

        put("E6DF", "27BF");
        put("E211", "27BF");
        put("FE82B", "27BF");

        put("E6EC", "2764");
        put("E595", "2764");
        put("E022", "2764");
        put("FEB0C", "2764");

        put("E6ED", "1F493");
        put("EB75", "1F493");
        put("E327", "1F493");
        put("FEB0D", "1F493");

        put("E6EE", "1F494");
        put("E477", "1F494");
        put("E023", "1F494");
        put("FEB0E", "1F494");

        put("E6EF", "1F495");
        put("E478", "1F495");
        put("FEB0F", "1F495");

        put("EAA6", "1F496");
        put("FEB10", "1F496");

        put("E328", "1F497");
        put("FEB11", "1F497");

        put("E4EA", "1F498");
        put("E329", "1F498");
        put("FEB12", "1F498");

        put("EAA7", "1F499");
        put("E32A", "1F499");
        put("FEB13", "1F499");

        put("EAA8", "1F49A");
        put("E32B", "1F49A");
        put("FEB14", "1F49A");

        put("EAA9", "1F49B");
        put("E32C", "1F49B");
        put("FEB15", "1F49B");

        put("EAAA", "1F49C");
        put("E32D", "1F49C");
        put("FEB16", "1F49C");

        put("EB54", "1F49D");
        put("E437", "1F49D");
        put("FEB17", "1F49D");

        put("E5AF", "1F49E");
        put("FEB18", "1F49E");

        put("E204", "1F49F");
        put("FEB19", "1F49F");

        put("E68D", "2665");
        put("EAA5", "2665");
        put("E20C", "2665");
        put("FEB1A", "2665");

        put("E68E", "2660");
        put("E5A1", "2660");
        put("E20E", "2660");
        put("FEB1B", "2660");

        put("E68F", "2666");
        put("E5A2", "2666");
        put("E20D", "2666");
        put("FEB1C", "2666");

        put("E690", "2663");
        put("E5A3", "2663");
        put("E20F", "2663");
        put("FEB1D", "2663");

        put("E67F", "1F6AC");
        put("E47D", "1F6AC");
        put("E30E", "1F6AC");
        put("FEB1E", "1F6AC");

        put("E680", "1F6AD");
        put("E47E", "1F6AD");
        put("E208", "1F6AD");
        put("FEB1F", "1F6AD");

        put("E69B", "267F");
        put("E47F", "267F");
        put("E20A", "267F");
        put("FEB20", "267F");

        put("E6DE", "1F6A9");
        put("EB2C", "1F6A9");
        put("FEB22", "1F6A9");

        put("E737", "26A0");
        put("E481", "26A0");
        put("E252", "26A0");
        put("FEB23", "26A0");

        put("E484", "26D4");
        put("FEB26", "26D4");

        put("E735", "267B");
        put("EB79", "267B");
        put("FEB2C", "267B");

        put("E71D", "1F6B2");
        put("E4AE", "1F6B2");
        put("E136", "1F6B2");
        put("FE7EB", "1F6B2");

        put("EB72", "1F6B6");
        put("E201", "1F6B6");
        put("FE7F0", "1F6B6");

        put("E138", "1F6B9");
        put("FEB33", "1F6B9");

        put("E139", "1F6BA");
        put("FEB34", "1F6BA");

        put("E5D8", "1F6C0");
        put("E13F", "1F6C0");
        put("FE505", "1F6C0");

        put("E66E", "1F6BB");
        put("E4A5", "1F6BB");
        put("E151", "1F6BB");
        put("FE506", "1F6BB");

        put("E140", "1F6BD");
        put("FE507", "1F6BD");

        put("E309", "1F6BE");
        put("FE508", "1F6BE");

        put("E13A", "1F6BC");
        put("FEB35", "1F6BC");

        put("E714", "1F6AA");
        put("FE4F3", "1F6AA");

        put("E541", "1F6AB");
        put("FEB48", "1F6AB");

        put("E557", "2714");
        put("FEB49", "2714");

        put("E6DB", "1F191");
        put("E5AB", "1F191");
        put("FEB84", "1F191");

        put("EA85", "1F192");
        put("E214", "1F192");
        put("FEB38", "1F192");

        put("E6D7", "1F193");
        put("E578", "1F193");
        put("FEB21", "1F193");

        put("E6D8", "1F194");
        put("EA88", "1F194");
        put("E229", "1F194");
        put("FEB81", "1F194");

        put("E6DD", "1F195");
        put("E5B5", "1F195");
        put("E212", "1F195");
        put("FEB36", "1F195");

        put("E72F", "1F196");
        put("FEB28", "1F196");

        put("E70B", "1F197");
        put("E5AD", "1F197");
        put("E24D", "1F197");
        put("FEB27", "1F197");

        put("E4E8", "1F198");
        put("FEB4F", "1F198");

        put("E50F", "1F199");
        put("E213", "1F199");
        put("FEB37", "1F199");

        put("E5D2", "1F19A");
        put("E12E", "1F19A");
        put("FEB32", "1F19A");

        put("E203", "1F201");
        put("FEB24", "1F201");

        put("EA87", "1F202");
        put("E228", "1F202");
        put("FEB3F", "1F202");

        put("E738", "1F232");
        put("FEB2E", "1F232");

        put("E739", "1F233");
        put("EA8A", "1F233");
        put("E22B", "1F233");
        put("FEB2F", "1F233");

        put("E73A", "1F234");
        put("FEB30", "1F234");

        put("E73B", "1F235");
        put("EA89", "1F235");
        put("E22A", "1F235");
        put("FEB31", "1F235");

        put("E215", "1F236");
        put("FEB39", "1F236");

        put("E216", "1F21A");
        put("FEB3A", "1F21A");

        put("E217", "1F237");
        put("FEB3B", "1F237");

        put("E218", "1F238");
        put("FEB3C", "1F238");

        put("EA86", "1F239");
        put("E227", "1F239");
        put("FEB3E", "1F239");

        put("EA8B", "1F22F");
        put("E22C", "1F22F");
        put("FEB40", "1F22F");

        put("EA8C", "1F23A");
        put("E22D", "1F23A");
        put("FEB41", "1F23A");

        put("E734", "3299");
        put("E4F1", "3299");
        put("E315", "3299");
        put("FEB2B", "3299");

        put("EA99", "3297");
        put("E30D", "3297");
        put("FEB43", "3297");

        put("E4F7", "1F250");
        put("E226", "1F250");
        put("FEB3D", "1F250");

        put("EB01", "1F251");
        put("FEB50", "1F251");

        // Math
        put("E53C", "2795");
        put("FEB51", "2795");

        put("E53D", "2796");
        put("FEB52", "2796");

        put("E54F", "2716");
        put("FEB53", "2716");

        put("E554", "2797");
        put("FEB54", "2797");

        // Misc
        put("E6F8", "1F4A0");
        put("FEB55", "1F4A0");

        put("E6FB", "1F4A1");
        put("E476", "1F4A1");
        put("E10F", "1F4A1");
        put("FEB56", "1F4A1");

        put("E6FC", "1F4A2");
        put("E4E5", "1F4A2");
        put("E334", "1F4A2");
        put("FEB57", "1F4A2");

        put("E6FE", "1F4A3");
        put("E47A", "1F4A3");
        put("E311", "1F4A3");
        put("FEB58", "1F4A3");

        put("E701", "1F4A4");
        put("E475", "1F4A4");
        put("E13C", "1F4A4");
        put("FEB59", "1F4A4");

        put("E705", "1F4A5");
        put("E5B0", "1F4A5");
        put("FEB5A", "1F4A5");

        put("E706", "1F4A6");
        put("E5B1", "1F4A6");
        put("E331", "1F4A6");
        put("FEB5B", "1F4A6");

        put("E707", "1F4A7");
        put("E4E6", "1F4A7");
        put("FEB5C", "1F4A7");

        put("E708", "1F4A8");
        put("E4F4", "1F4A8");
        put("E330", "1F4A8");
        put("FEB5D", "1F4A8");

        put("E4F5", "1F4A9");
        put("E05A", "1F4A9");
        put("FE4F4", "1F4A9");

        put("E4E9", "1F4AA");
        put("E14C", "1F4AA");
        put("FEB5E", "1F4AA");

        put("EB5C", "1F4AB");
        put("FEB5F", "1F4AB");

        put("E4FD", "1F4AC");
        put("FE532", "1F4AC");

        put("E6FA", "2728");
        put("EAAB", "2728");
        put("E32E", "2728");
        put("FEB60", "2728");

        put("E479", "2734");
        put("E205", "2734");
        put("FEB61", "2734");

        put("E53E", "2733");
        put("E206", "2733");
        put("FEB62", "2733");

        // Circle
        put("E53A", "26AA");
        put("FEB65", "26AA");

        put("E53B", "26AB");
        put("FEB66", "26AB");

        put("E54A", "1F534");
        put("E219", "1F534");
        put("FEB63", "1F534");

        put("E54B", "1F535");
        put("FEB64", "1F535");

        // Two values share this block: E21A alone maps to 1F532, while E21B and FEB67 map to
        // 1F533, so 1F532 has a single source key.
        put("E21A", "1F532");
        put("E21B", "1F533");
        put("FEB67", "1F533");

        put("E48B", "2B50");
        put("E32F", "2B50");
        put("FEB68", "2B50");

        put("E548", "2B1C");
        put("FEB6B", "2B1C");

        put("E549", "2B1B");
        put("FEB6C", "2B1B");

        // E531 was put earlier with 1F438; this later put replaces it, and E532 below likewise
        // replaces the earlier 1F170.
        put("E531", "25AB");
        put("FEB6D", "25AB");

        put("E532", "25AA");
        put("FEB6E", "25AA");

        put("E534", "25FD");
        put("FEB6F", "25FD");

        put("E535", "25FE");
        put("FEB70", "25FE");

        put("E538", "25FB");
        put("FEB71", "25FB");

        put("E539", "25FC");
        put("FEB72", "25FC");

        put("E546", "1F536");
        put("FEB73", "1F536");

        put("E547", "1F537");
        put("FEB74", "1F537");

        // E536 and E537 were put earlier with other values; these later puts win, so they yield
        // 1F538 and 1F539.
        put("E536", "1F538");
        put("FEB75", "1F538");

        put("E537", "1F539");
        put("FEB76", "1F539");

        put("E46C", "2747");
        put("FEB77", "2747");

        put("E4F0", "1F4AE");
        put("FEB7A", "1F4AE");

        put("E4F2", "1F4AF");
        put("FEB7B", "1F4AF");

        // Arrow
        put("E6DA", "21A9");
        put("E55D", "21A9");
        put("FEB83", "21A9");

        put("E55C", "21AA");
        put("FEB88", "21AA");

        put("EB0D", "1F503");
        put("FEB91", "1F503");

        // E511 was put earlier with 1F1EA; this later put replaces it, so E511 yields 1F50A; E518,
        // E51C, E519 and E512 below likewise replace earlier values.
        put("E511", "1F50A");
        put("E141", "1F50A");
        put("FE821", "1F50A");

        put("E584", "1F50B");
        put("FE4FC", "1F50B");

        put("E589", "1F50C");
        put("FE4FE", "1F50C");

        put("E6DC", "1F50D");
        put("E518", "1F50D");
        put("E114", "1F50D");
        put("FEB85", "1F50D");

        put("EB05", "1F50E");
        put("FEB8D", "1F50E");

        put("E51C", "1F512");
        put("E144", "1F512");
        put("FEB86", "1F512");

        put("E145", "1F513");
        put("FEB87", "1F513");

        put("EB0C", "1F50F");
        put("FEB90", "1F50F");

        put("EAFC", "1F510");
        put("FEB8A", "1F510");

        put("E6D9", "1F511");
        put("E519", "1F511");
        put("E03F", "1F511");
        put("FEB82", "1F511");

        put("E713", "1F514");
        put("E512", "1F514");
        put("E325", "1F514");
        put("FE4F2", "1F514");

        put("EB02", "2611");
        put("FEB8B", "2611");

        put("EB04", "1F518");
        put("FEB8C", "1F518");

        put("EB07", "1F516");
        put("FEB8F", "1F516");

        put("E58A", "1F517");
        put("FEB4B", "1F517");

        put("EB06", "1F519");
        put("FEB8E", "1F519");

        put("E6B9", "1F51A");
        put("FE01A", "1F51A");

        put("E6B8", "1F51B");
        put("FE019", "1F51B");

        put("E6B7", "1F51C");
        put("FE018", "1F51C");

        put("E24C", "1F51D");
        put("FEB42", "1F51D");

        // Misc
        put("E58C", "2003");
        put("FEB4C", "2003");

        put("E58D", "2002");
        put("FEB4D", "2002");

        put("E58E", "2005");
        put("FEB4E", "2005");

        put("E55E", "2705");
        put("FEB4A", "2705");

        put("E693", "270A");
        put("EB83", "270A");
        put("E010", "270A");
        put("FEB93", "270A");

        put("E695", "270B");
        put("E5A7", "270B");
        put("E012", "270B");
        put("FEB95", "270B");

        put("E694", "270C");
        put("E5A6", "270C");
        put("E011", "270C");
        put("FEB94", "270C");

        put("E6FD", "1F44A");
        put("E4F3", "1F44A");
        put("E00D", "1F44A");
        put("FEB96", "1F44A");

        put("E727", "1F44D");
        put("E4F9", "1F44D");
        put("E00E", "1F44D");
        put("FEB97", "1F44D");

        put("E4F6", "261D");
        put("E00F", "261D");
        put("FEB98", "261D");

        put("EA8D", "1F446");
        put("E22E", "1F446");
        put("FEB99", "1F446");

        put("EA8E", "1F447");
        put("E22F", "1F447");
        put("FEB9A", "1F447");

        put("E4FF", "1F448");
        put("E230", "1F448");
        put("FEB9B", "1F448");

        put("E500", "1F449");
        put("E231", "1F449");
        put("FEB9C", "1F449");

        put("EAD6", "1F44B");
        put("E41E", "1F44B");
        put("FEB9D", "1F44B");

        put("EAD3", "1F44F");
        put("E41F", "1F44F");
        put("FEB9E", "1F44F");

        put("EAD4", "1F44C");
        put("E420", "1F44C");
        put("FEB9F", "1F44C");

        put("EAD5", "1F44E");
        put("E421", "1F44E");
        put("FEBA0", "1F44E");

        // Last entries of the initializer; once it finishes, the map holds one value per distinct
        // key, with repeated keys resolved to their final put.
        put("E422", "1F450");
        put("FEBA1", "1F450");
    }};

    /**
     * Builds and returns a new string; the argument is only read. A null argument throws
     * NullPointerException at length(), and an empty string returns an empty string because the
     * loop body never runs.
     */
    public static String convertEmoji(String original) {
        // length counts UTF-16 chars, not code points, so the loop index is a char index and a
        // supplementary code point occupies two positions.
        int length = original.length();

        // Output can be shorter than the input, when a surrogate pair maps to a BMP value, or
        // longer, when a BMP key maps to a five-digit value.
        StringBuilder bob = new StringBuilder();

        // The index normally advances by one; the extra increment at the bottom of the body skips
        // the second half of a surrogate pair so it is not processed again on its own.
        for (int i = 0; i < length; i++) {
            // codePointAt joins a high surrogate at i with a following low surrogate into one
            // value above 0xFFFF; a lone surrogate, or any BMP char, is returned as its own char
            // value.
            int codePoint = original.codePointAt(i);
            // "%04X" writes uppercase hex padded to at least four digits, so 'A' becomes "0041"
            // and 0xFE000 becomes "FE000"; the result matches a key only if the key uses the same
            // case and width.
            String key = String.format("%04X", codePoint);
            // containsKey then get looks the key up twice; since no put stores null, the value
            // from get is non-null whenever containsKey is true.
            if (emojiMap.containsKey(key)) {
                // Values are parsed in radix 16, so "1F300" becomes 127744 and "2600" becomes
                // 9728; a value with a non-hex character would throw NumberFormatException here.
                int mapped = Integer.parseInt(emojiMap.get(key), 16);
                // Only values above 0xFFFF need two UTF-16 chars; everything at or below it fits
                // in a single char.
                if (mapped > 0xFFFF) {
                    // Construct surrogate pair
                    int U_ = mapped - 0x10000;
                    // Subtracting 0x10000 leaves a 20-bit number for any value up to 0x10FFFF;
                    // shifting right ten bits keeps its top ten bits for the high surrogate.
                    int W1 = U_ >> 10;
                    // The mask (1 << 10) - 1 is 0x3FF, keeping the low ten bits for the low
                    // surrogate.
                    int W2 = U_ & ((1 << 10) - 1);
                    // The array is passed to the String(int[], int, int) constructor, which treats
                    // each int as a code point; surrogate values are in the valid code point
                    // range, so each becomes one char and together they form the pair.
                    int[] encoded = new int[2];
                    // W1 is below 0x400, so OR with 0xD800 equals adding it, placing the result in
                    // 0xD800 to 0xDBFF; W2 with 0xDC00 likewise lands in 0xDC00 to 0xDFFF.
                    encoded[0] = W1 | 0xD800;
                    encoded[1] = W2 | 0xDC00;
                    // For 0x1F300 the array holds 0xD83C and 0xDF00, and the two-char string
                    // appended reads back as the single code point 0x1F300.
                    bob.append(new String(encoded, 0, 2));
                } else {
                    // BMP path: the single parsed value becomes a one-char string; for "2600" that
                    // is char 0x2600.
                    int[] encoded = new int[1];
                    encoded[0] = mapped;
                    bob.append(new String(encoded, 0, 1));
                }
            } else {
                // Unmapped input is copied as it was: for a BMP char this is the whole code point,
                // for a supplementary one it is the high surrogate.
                bob.append(original.charAt(i));
                // A value above 0xFFFF from codePointAt means a low surrogate follows at i+1, so
                // reading it cannot run past the end of the string.
                if (codePoint > 0xFFFF) {
                    // Append the second part of surrogate
                    bob.append(original.charAt(i+1));
                }
            }
            // A supplementary code point spans two chars
            if (codePoint > 0xFFFF) {
                // This runs for both mapped and unmapped code points: after copying both halves,
                // or after writing the replacement for an FExxx key, the low surrogate at i+1 has
                // been consumed and must be skipped.
                i++;
            }
        }

        // Each input code point contributes either its replacement or its own chars, in input
        // order.
        return bob.toString();
    }
}
