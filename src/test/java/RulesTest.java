/*
 * The scoring, ordering and cell-label rules that the program runs in ReportsTest lean on but
 * don't pin on their own.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RulesTest
{
   static Team team(String name, int time, int score)
   {
      return new Team(name, time, score, new int[2], new boolean[2]);
   }

   @Test
   void updateScoreSkipsDivisionalAndTakesFivePerExtraAttempt()
   {
      // the two programs whose runs check order only
      assertEquals(10, pc2v9ScoreBoard170416Owen.updateScore(1, 10, 1));
      assertEquals(55, pc2v9ScoreBoard170416Owen.updateScore(3, 0, 2));
      assertEquals(10, pc2v9ScoreBoard4814Owen.updateScore(1, 10, 1));
      assertEquals(55, pc2v9ScoreBoard4814Owen.updateScore(3, 0, 2));
   }

   @Test
   void compareToPutsDivisionBeforeScore()
   {
      // -1 only when this team belongs after rhs: a later division goes after, whatever its score
      assertEquals(-1, team("2A", 10, 200).compareTo(team("1A", 90, 50)));
      assertEquals(0, team("1A", 90, 50).compareTo(team("2A", 10, 200)));
      // a full tie keeps the order
      assertEquals(0, team("1A", 90, 60).compareTo(team("1B", 90, 60)));
   }

   @Test
   void toStringLabelsEachProblemCell()
   {
      Team t = new Team("1A01_Alpha", 45, 110, new int[] {0, 1, 1, 3, 2, 0},
         new boolean[] {false, true, true, true, false, false});
      assertEquals("<tr><td><strong>1A01_Alpha             </strong></th><th><strong>   110</strong></td>"
         + "<th>  *</th><th>  C</th><th> C2</th><th> 2x</th><th> - </th>", t.toString());

      Team unsolved = new Team("2A01", 0, 0, new int[] {0, 2}, new boolean[2]);
      assertTrue(unsolved.toString().endsWith("<th>  -</th>"));
   }
}
