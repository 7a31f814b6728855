/*
 * Reads team rows from sumtime.html and builds a Team for each row, scoring solved problems as
 * they are parsed. It sorts the teams by division, then score, then time, and writes two
 * fixed-width text reports: a scoreboard grouped by division and a block per team. main fixes the
 * call order: load fills the static list, sort reorders it in place, and both writers then walk
 * the same sorted list. A team's score and time depend only on its own row.
 */
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Scanner;

import javax.print.attribute.standard.DateTimeAtCreation;

class contestScoreProgramPC2V9
{
   static Scanner input; 
   static PrintWriter out;
   static ArrayList<Team> list;
   static String path1;
   static String path2;

   public static void main(String[] args) throws IOException
   {
      load();
      list = sort(list);
      
      path1 = "UIL2009.txt"; // disk output
      
      fileOutput(list, path1); // file export
    
      teamScoreCard(list, "UIL2009RegionIVTeamScoreCardPC^2V9.txt");
   }
   
   public static void load() throws IOException
   {
      // The first 18 lines are skipped unconditionally as header; a missing file throws out of
      // main.
      input = new Scanner(new File("sumtime.html"));
   
      // skip header lines of sumtime.html
   
      for (int x = 0; x < 18; x++)          
         input.nextLine();             
     
      list = new ArrayList<Team>();    
   
      while(input.hasNext())
      {
         // Each team occupies three lines. The data row is kept and the next two are read and
         // dropped, so each pass advances three lines. The first 13 characters are then tested for
         // the trailer row.
         String s = input.nextLine();
         input.nextLine();
         input.nextLine();
         
         // stop at the trailer row
			
			if (s.substring(0,13).equals("<td>Submitted"))
				break;
      
         // strip leading <td> and trailing </td>
			
         s = s.substring(4,s.length()-5); 
      
         // cells: team name, then attempts/time per problem
      
         String[] cells = s.split("</td><td>"); 
      
         // time on correct and score for contest
      
         int time = 0;
         int total = 0; 
         int score = 0; 
      
         int start = 1; // skip team name at index 0
         int problem = 1; // problem 1 is the divisional
         // Example: a row split into 15 cells gives max 13, so problems 1 through 13 are parsed.
         // That is the divisional plus the twelve columns in the report header, and plist and
         // correct get length 14.
         int max = cells.length-2; // last cell is not a problem
      
         int[] plist = new int[max+1]; //problem data
         boolean[] correct = new boolean[max+1]; //problem tracker
      
         for (int x = start; x <= max; x++)         // x = problem as well
         {
            String entry = cells[x];
         
            int slash = entry.indexOf("/");         // retrieve problem data
          
            int attempts = Integer.parseInt(entry.substring(0,slash));
             
            plist[problem] = attempts;       // copy attempt count into list
         
            // text version of correct and time
             
            String timeText = entry.substring(slash+1);
            
            // An entry reads attempts/time. For example, "3/45" gives 3 attempts and time 45 and
            // adds 50 to score. A non-digit after the slash leaves the problem unsolved but still
            // records its attempts.
            if (Character.isDigit(timeText.charAt(0)))  // test digit or text
            {
               int solveTime = Integer.parseInt(timeText);
               
               // contest time will be longest completion time
               
               if (solveTime > time) 
                  time = solveTime; 
              
               total += solveTime;      // accumulate scoring time per contest
                   
               score = updateScore(problem, score, attempts);
                     
               correct[problem] = true;
            }
            
            problem++;
         
         } // scan loop
       
         String teamName = cells[0];
          
         Team t = new Team(teamName, time, score, plist, correct);
       
         list.add(t);       // ArrayList<Team>
      
      } // parse loop
      
      input.close();
   } // load
   
   
   public static void fileOutput(ArrayList<Team> list, String file) throws IOException
   {
      PrintWriter out = new PrintWriter(new FileWriter(file));
      
      out.println("UIL 2009 REGION IV COMPUTER SCIENCE CONTEST SCOREBOARD\n"+
         "Revised Edition 1/29/2010 for PC^2V9 xyz");
      
      DateTimeAtCreation date = new DateTimeAtCreation(new Date());
      
      out.println("Date: " + date);
      
      out.printf("%23s%6s%s\n","","SCORE","  D  1  2  3  4  5  6  7  8  9 10 11 12");
                         
      String temp = "";
      
      for (Team t : list)
      {   
         // Names whose first four characters are "team" are left off the scoreboard; a name
         // shorter than four characters makes substring throw.
         if (t.getName().substring(0,4).equals("team"))
            continue;
         
         boolean sameDivision = t.getName().substring(0,1).equals(temp);

         // separator line between divisions
         if (!temp.equals("") && !sameDivision)
         {
            // Because sort groups teams by first character, a change in that character marks a new
            // division. temp starts empty, so no separator precedes the first team.
            out.println("----------------------------------------------------------------------");
         }
         
         temp = t.getName().substring(0,1);
            
         out.println(t);
      }
      
      out.println("**********************************************************************");
      
      out.close();
   }
  
   public static void teamScoreCard(ArrayList<Team> list, String file) throws IOException
   {
      out = new PrintWriter(new FileWriter(file));
     
      for (Team t : list)
      {
      	// only names ordering before "team" get a scorecard
      	
      	if (t.getName().compareTo("team") < 0)	
      	{
            // Only names that compare below "team" lexicographically get a card, for example any
            // name starting with an uppercase letter, since 'A' to 'Z' precede 't'.
            out.println("UIL 2009 REGION IV COMPUTER SCIENCE CONTEST TEAM SCORECARD PC^2V9");

            DateTimeAtCreation date = new DateTimeAtCreation(new Date());

            out.println("Date/time stamp: " + date);

            out.printf("%23s%6s%s\n","","SCORE",
                  "  D  1  2  3  4  5  6  7  8  9 10 11 12");

            out.println(t);
          
            out.println("**********************************************************************");
          
            // Eleven blank lines separate one card from the next in the text file.
            for (int x = 0; x < 11; x++)
               out.println();
         }
      }

      out.close();
   }
   
   
   
   static ArrayList<Team> sort(ArrayList<Team> list)
   {
      // Compares every pair x<y and swaps when compareTo is negative, that is, when the team at x
      // belongs after the one at y. This takes n(n-1)/2 comparisons, changes the list in place and
      // returns the same reference.
      for (int x = 0; x < list.size()-1; x++)
         for (int y = x+1; y < list.size(); y++)
            if (list.get(x).compareTo(list.get(y)) < 0)
               list = swap(list, x, y);
      
      return list;
   }
   
   static ArrayList<Team> swap(ArrayList<Team> list, int x, int y)
   {
      Team temp = list.get(x);
      list.set(x, list.get(y));
      list.set(y, temp);            
      return list;
   }
   
   // problem 1 scores nothing, others 60 less 5 per extra attempt

   static int updateScore(int problem, int score, int attempts)
   {
      // Example: 1 attempt adds 60, 3 attempts add 50, 13 add 0 and 14 add -5.
      if (problem > 1)
         score += (60 - ((attempts-1)*5));
       
      return score;
   }
} // contestScoreProgramPC2V9
