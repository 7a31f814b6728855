/*
 * Runs each program's main as a user does: its inputs are copied into the working folder (set
 * under target/ in pom.xml) from the stand-in page and the samples, then its reports are read.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.junit.jupiter.api.Test;

class ReportsTest
{
   /**
    * Scoreboard page that every scoreboard test copies into the working folder under the file name
    * its program reads; the path is resolved against basedir.
    */
   static final String PAGE = "stubs/pc2/sumtime.html";

   // the sample's rows as ranked, each with its name cell and score
   static final String BRAVO = "1A02_Bravo High        </strong></th><th><strong>   120";
   /**
    * Bravo and Charlie both score 120, and the tests expect Bravo first; the padding must match
    * exactly because rows are found by plain text search.
    */
   static final String CHARLIE = "1A03_Charlie High      </strong></th><th><strong>   120";
   static final String ALPHA = "1A01_Alpha High        </strong></th><th><strong>   110";
   static final String DELTA = "2A01_Delta High        </strong></th><th><strong>    60";

   static void copy(String from, String to) throws IOException
   {
      // The destination is relative to the working folder, and REPLACE_EXISTING lets each test
      // overwrite files that an earlier test left there.
      Files.copy(Path.of(System.getProperty("basedir"), from), Path.of(to),
         StandardCopyOption.REPLACE_EXISTING);
   }

   static String read(String file) throws IOException
   {
      return Files.readString(Path.of(file));
   }

   static int count(String text, String part)
   {
      // The limit of -1 keeps trailing empty strings, so a match at the very end still counts:
      // "a-b-" split on "-" gives three pieces, so the count is 2. The part is used as a regular
      // expression.
      return text.split(part, -1).length - 1;
   }

   // each part must stand in text after the one before it
   static void assertInOrder(String text, String... parts)
   {
      int at = -1;
      for (String part : parts)
      {
         // The search starts just past the previous match, so two equal parts need two separate
         // occurrences; a missing part gives -1, which never passes the check below.
         int next = text.indexOf(part, at + 1);
         assertTrue(next > at, part + " out of order in\n" + text);
         at = next;
      }
   }

   @Test
   void textScoreboardRanksDivisionsAndLeavesOffTeamAccounts() throws IOException
   {
      copy(PAGE, "sumtime.html");
      contestScoreProgramPC2V9.main(new String[0]);

      String board = read("UIL2009.txt");
      // Dashes separate the divisions and the stars close the board.
      assertInOrder(board, BRAVO, CHARLIE, ALPHA, "-----\n",
         DELTA, "*****");
      // The team5 account has a row in the page but must not reach either text report.
      assertFalse(board.contains("team5"));

      String cards = read("UIL2009RegionIVTeamScoreCardPC^2V9.txt");
      // One card per listed team, so there is none for team5.
      assertEquals(4, count(cards, "TEAM SCORECARD"));
      assertFalse(cards.contains("team5"));
   }

   @Test
   void htmlScoreboardCarriesContestNameAndOneCardPerTeam() throws IOException
   {
      copy(PAGE, "sumtime.html");
      copy("examples/contestName.txt", "contestName.txt");
      pc2ScoreBoardV9.main(new String[0]);

      String board = read("UILScoreCardV9_2018.html");
      assertTrue(board.contains("<br>UIL Computer Science Region Contest 2014<br>"));
      // Unlike the text board, this board keeps team5, placed after the last division separator.
      assertInOrder(board, BRAVO, CHARLIE, ALPHA, "<tr><td>===================",
         DELTA, "<tr><td>===================",
         "team5");
      assertEquals(5, count(read("UILTeamScoreCardV9_2018.html"), "TEAM SCORECARD"));
   }

   @Test
   void htmlScoreboardFallsBackToDefaultTitle() throws IOException
   {
      copy(PAGE, "sumtime.html");
      // A contestName.txt left by the earlier test would replace the default title being checked.
      Files.deleteIfExists(Path.of("contestName.txt"));
      pc2v9ScoreBoard170416Owen.main(new String[0]);

      String board = read("UILScoreCardV9.html");
      assertTrue(board.contains("CONTEST SCOREBOARD - UIL Computer Science Hands-On Contest<br>"));
      assertInOrder(board, "1A02_Bravo", "1A03_Charlie", "1A01_Alpha", "2A01_Delta", "team5");
   }

   @Test
   void newScoreboardReadsSumtimeNew() throws IOException
   {
      // Removing the old file ensures the rows can only come from sumtimeNEW.html.
      Files.deleteIfExists(Path.of("sumtime.html"));
      copy(PAGE, "sumtimeNEW.html");
      pc2v9ScoreBoard4814Owen.main(new String[0]);

      assertInOrder(read("UILScoreCardV9NEW.html"),
         "1A02_Bravo", "1A03_Charlie", "1A01_Alpha", "2A01_Delta", "team5");
   }

   @Test
   void writeTeamsSplitsRegionsIntoAccountFiles() throws IOException
   {
      copy("examples/UILCS2014RegionTeams.txt", "UILCS2014RegionTeams.txt");
      writeTeams.main(new String[0]);

      // Listing the empty path lists the working folder by relative names, so startsWith matches
      // the bare file names; the try block closes the stream.
      try (var files = Files.list(Path.of("")))
      {
         assertEquals(20, files.filter(f -> f.toString().startsWith("Region2014teamList")).count());
      }
      String[] lines = read("Region2014teamList3A2.txt").split("\n");
      // A header line plus nine team rows.
      assertEquals(10, lines.length);
      assertTrue(lines[0].startsWith("site\taccount\tdisplayname\tpassword\t"));
      assertTrue(lines[2].matches("1\tteam2\t3A10_Jefferson Academy\t\\w+\t\ttrue\ttrue\t\t\ttrue"));
      // the password is neither the account name nor shared with the same account in another region
      String password = lines[2].split("\t")[3];
      assertNotEquals("team2", password);
      // Row 2 of region 1A1 belongs to the same account, team2.
      assertNotEquals(read("Region2014teamList1A1.txt").split("\n")[2].split("\t")[3], password);
      assertTrue(lines[9].startsWith("1\tteam9\t3AWC_Jefferson Memorial\t"));
   }
}
