/**
 * Holds one parsed scoreboard row (name, latest solve time, score, per-problem attempt counts and
 * solved flags) and renders it as the opening cells of a table row. compareTo returns -1 when this
 * team belongs after rhs and 0 otherwise. That happens when its first character sorts later, when
 * it shares the division with a lower score, or when it ties on score with a later time. The
 * exchange sorts elsewhere rely on exactly this -1 signal to reorder teams.
 */
class Team implements Comparable<Team>
{
   private String name;  // first character is the division
   
   int count;
   int time;             // time of latest correct solution
   int score;            // total contest score
   int[] list;           // attempts per problem, index 1 is the divisional
   boolean[] correct;    // which problems were solved

   public Team(String name, int time, int score, int[] list, boolean[] correct)
   {
      this.name = name;
      this.time = time;
      this.score = score;
      this.list = list;
      this.correct = correct;
   }   
        
   public int compareTo(Team rhs)
   {
      boolean sameInitial = getName().substring(0,1).equals(
                            rhs.getName().substring(0,1));
   
      boolean initialAfter = getName().substring(0,1).compareTo(
                            rhs.getName().substring(0,1)) > 0;
      
      boolean scoreLower = getScore() < rhs.getScore();
   
      boolean scoreEqual = getScore() == rhs.getScore();
   
      boolean timeGreater = getLastTime() > rhs.getLastTime();
   
      // Example: same initial, scores 50 and 60. The 50 team has scoreLower, so it returns -1 and
      // the sort moves the 60 team ahead of it.
      if (!initialAfter && !(sameInitial && scoreLower) 
               && !(sameInitial && scoreEqual && timeGreater))
      {
         return 0;
      }
   
      return -1;
   } 
   
   public String getName(){return name;}
   
   public int getLastTime(){return time;}
   
   public int getScore(){return score;}
   
   public String toString()
   {
      String card = "<tr><td><strong>";
   
      card += String.format("%-23s</strong></th><th><strong>%6d</strong></td>", 
         getName(), getScore());
   
      // one cell per problem
   
      for (int x = 1; x < list.length; x++)
      {
         // Index 0 of list and correct is never filled, which is why the loop starts at 1.
         // Example: solved on 3 attempts gives "C2"; 2 failed attempts give "2x".
         String label = "";
      
         // divisional: "*" when solved, "-" otherwise
      
         if (x == 1)
         {       
            label = correct[x] ? "*" : "-";
         }
         else
         {
            // solved: " C" on first try, else "C" and the extra attempts;
            // unsolved: " - " without attempts, else attempts and "x"
          
            label = correct[x] ? ((list[x] == 1) ? " C" : "C"+(list[x]-1)+"") : 
               ""+(list[x] == 0 ? " - " : list[x]+"x");
         }
            
         // %3s right-justifies each label to width 3, so " C", "C2" and " - " line up in text
         // output.
         card += String.format("<th>%3s</th>", label);
      }
      
      return card;
   }
}
