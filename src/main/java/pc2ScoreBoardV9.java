/*
 * Turns sumtime.html into two HTML reports: a scoreboard table with every team grouped by
 * division, and a page of per-team scorecards that each repeat the column header. main runs load,
 * sort, fileOutput and teamScoreCard in that order, sharing the static list and the contestName
 * set by load. latestTime is raised during load to the largest solve time seen across all teams.
 * Rows are parsed three lines apart and scored as they are read. Team supplies both the ordering
 * and the cells of each table row.
 */
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Scanner;

import javax.print.attribute.standard.DateTimeAtCreation;

public class pc2ScoreBoardV9
{
   static Scanner input; 
   static PrintWriter out;
   static ArrayList<Team> list;
   static String path1;
   static String path2;
   /**
    * This is the default title; load replaces it with the first line of contestName.txt when that
    * file can be read.
    */
   static String contestName = "UIL Computer Science Hands-On Contest";
	/**
	 * Largest latest-solve time of any team, raised in load as each solved problem is parsed.
	 */
	static int latestTime = 0;
   
   public static void main(String[] args) throws IOException
   {
      load();
      list = sort(list);
      
      path1 = "UILScoreCardV9_2018.html";
      path2 = "UILTeamScoreCardV9_2018.html";
      
      fileOutput(list, path1); // file export
    
      teamScoreCard(list, path2);
   }
   
   public static void load() throws IOException
   {
      // load contest name, falling back to the default
      try
      {
         input = new Scanner(new File("contestName.txt"));
         contestName = input.nextLine();
         input.close();
      }
      catch (Exception e)
      { 
         // Any failure, such as a missing file or an empty one where nextLine finds no line,
         // restores the default, so both reports still get a title.
         contestName = "UIL Computer Science Hands-On Contest";        
      }
          
      //  html data containing scores in tables
           
      input = new Scanner(new File("sumtime.html"));
   
      // skip header lines of sumtime.html
   
      for (int x = 0; x < 18; x++)          
         input.nextLine();             
     
      list = new ArrayList<Team>();    
   
      while(input.hasNext())
      {
         // The row is trimmed so the fixed 4- and 5-character cuts below land on the <td> and
         // </td> tags even when the row is indented. The next two lines of the team's three-line
         // block are discarded.
         String s = input.nextLine().trim();
         input.nextLine();
         // A kept row containing "Submitted" anywhere ends parsing, so nothing after it is read.
         input.nextLine();
         
         // stop at the trailer row
			
			if (s.indexOf("Submitted") >= 0)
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
         // Example: 15 cells give max 13, covering the divisional and problems 1 to 12 to match
         // the header. Index 0 of both arrays stays unused.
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
            
            // An entry reads attempts/time, such as "2/37". A digit after the slash marks the
            // problem solved at that time; text means unsolved, yet the attempts are still kept in
            // plist.
            if (Character.isDigit(timeText.charAt(0)))  // test digit or text
            {
               int solveTime = Integer.parseInt(timeText);
               
               // contest time will be longest completion time
               
               if (solveTime > time) 
                  time = solveTime; 
              
               total += solveTime;      // accumulate scoring time per contest
                  
               // Only solved problems reach updateScore, and the divisional adds nothing there.
               // For example, "2/37" on a regular problem adds 55.
               score = updateScore(problem, score, attempts);
                     
               correct[problem] = true;
					
					// This is checked after time is updated, so latestTime ends as the maximum
					// over every team's latest solve.
					if (time > latestTime)
						latestTime = time;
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
      // This is a local writer, separate from the static out that teamScoreCard uses.
      PrintWriter out = new PrintWriter(new FileWriter(file));
      
      out.println("<html>");
      out.println("<head>");
		out.println("<title></title>"); 	
      out.println("</head>");
      out.println("<body>");
      
		out.println("UIL COMPUTER SCIENCE CONTEST SCOREBOARD, ");
		
      out.printf("OFFICIAL RESULTS, HANDS-ON CONTEST<br>%s<br>\n", contestName);
     
      DateTimeAtCreation date = new DateTimeAtCreation(new Date());
      // The current moment is wrapped in DateTimeAtCreation, and its string form is written as the
      // stamp.
      out.println("<strong><u>Date: " + date + "</u></strong>");
      
		// scoreboard table
		
      out.println("<table border=\"1\">");
      // Team, Score, DR for the divisional, then columns 1 to 12. These match the thirteen problem
      // cells a Team row emits when the source has twelve regular problems.
      out.println("<tr><th><strong><u>Team</u></strong></th>");
      out.println("<th>&#160;&#160;<strong><u>Score</u></strong>&#160;&#160;</th>");
      out.println("<th>&#160;&#160;<strong><u>DR</u></strong>&#160;&#160;</th>");
      out.println("<th>&#160;&#160;<strong><u>1</u></strong>&#160;&#160;</th>");
      out.println("<th>&#160;&#160;<strong><u>2</u></strong>&#160;&#160;</th>");
      out.println("<th>&#160;&#160;<strong><u>3</u></strong>&#160;&#160;</th>");
      out.println("<th>&#160;&#160;<strong><u>4</u></strong>&#160;&#160;</th>");
      out.println("<th>&#160;&#160;<strong><u>5</u></strong>&#160;&#160;</th>");
      out.println("<th>&#160;&#160;<strong><u>6</u></strong>&#160;&#160;</th>");
      out.println("<th>&#160;&#160;<strong><u>7</u></strong>&#160;&#160;</th>");
      out.println("<th>&#160;&#160;<strong><u>8</u></strong>&#160;&#160;</th>");
      out.println("<th>&#160;&#160;<strong><u>9</u></strong>&#160;&#160;</th>");
      out.println("<th>&#160;&#160;<strong><u>10</u></strong>&#160;&#160;</th>");
      out.println("<th>&#160;&#160;<strong><u>11</u></strong>&#160;&#160;</th>");
      out.println("<th>&#160;&#160;<strong><u>12</u></strong>&#160;&#160;</th>");
      out.println("</tr>");
       
      String temp = "";

      for (Team t : list)
      {   
         boolean sameDivision = t.getName().substring(0,1).equals(temp);
        
         // separator row between divisions
       
         if (!temp.equals("") && !sameDivision)
         {
            // Every team is listed. A one-cell separator row goes in whenever the first character
            // changes, which relies on sort having grouped each division together.
            out.println("<tr><td>===================</td></tr>");
         }
         
         temp = t.getName().substring(0,1);
            
         out.println(t);
      }
      
      out.println("</table>");
      out.println("</body>");
      out.println("</html>");
      out.close();
   }
  
   public static void teamScoreCard(ArrayList<Team> list, String file) throws IOException
   {
      out = new PrintWriter(new FileWriter(file));
     
      // Counts the cards written so far, to add spacing after every fifth.
      int y = 0;
      out.println("<html>");
      out.println("<head>");
      out.println("<title></title>");
      out.println("</head>");
      out.println("<body>");
     
      for (Team t : list)
      {
           
   		 // Each card repeats the title, a fresh date and the full column header, so it stands
   		 // alone when printed.
   		 DateTimeAtCreation date = new DateTimeAtCreation(new Date());
   		 out.printf(
   		   "UIL COMPUTER SCIENCE CONTEST TEAM SCORECARD<br>%s<br>\n", contestName);
   		 out.println("<strong><u>Date: " + date + "</u></strong><br>");

   		// table for team scorecard
   		
   		 out.println("<table border=\"1\">");
   		 out.println("<tr><th><strong><u>Team</u></strong></th>");
   		 out.println("<th>&#160;&#160;<strong><u>Score</u></strong>&#160;&#160;</th>");
   		 out.println("<th>&#160;&#160;<strong><u>DR</u></strong>&#160;&#160;</th>");
   		 out.println("<th>&#160;&#160;<strong><u>1</u></strong>&#160;&#160;</th>");
   		 out.println("<th>&#160;&#160;<strong><u>2</u></strong>&#160;&#160;</th>");
   		 out.println("<th>&#160;&#160;<strong><u>3</u></strong>&#160;&#160;</th>");
   		 out.println("<th>&#160;&#160;<strong><u>4</u></strong>&#160;&#160;</th>");
   		 out.println("<th>&#160;&#160;<strong><u>5</u></strong>&#160;&#160;</th>");
   		 out.println("<th>&#160;&#160;<strong><u>6</u></strong>&#160;&#160;</th>");
   		 out.println("<th>&#160;&#160;<strong><u>7</u></strong>&#160;&#160;</th>");
   		 out.println("<th>&#160;&#160;<strong><u>8</u></strong>&#160;&#160;</th>");
   		 out.println("<th>&#160;&#160;<strong><u>9</u></strong>&#160;&#160;</th>");
   		 out.println("<th>&#160;&#160;<strong><u>10</u></strong>&#160;&#160;</th>");
   		 out.println("<th>&#160;&#160;<strong><u>11</u></strong>&#160;&#160;</th>");
   		 out.println("<th>&#160;&#160;<strong><u>12</u></strong>&#160;&#160;</th>");
   		 out.println("</tr>");
   	 
   		 out.println(t);
       
   		 out.println("</table>");
   		 
   		 // Four breaks follow each card, plus one more when y is a multiple of five, so the fifth
   		 // and tenth cards are followed by five.
   		 for (int x = 0; x < 4; x++)
   			 out.println("<br>");
          
   		// extra break after every fifth card
   		y++;
   		if (y % 5 == 0) {
   			out.println("<br>");
   		}
      }

      out.println("</body>");
      out.println("</html>");
      out.close();
   }
    
   static ArrayList<Team> sort(ArrayList<Team> list)
   {
      // Every pair x<y is compared, and the pair swaps when the team at x should follow the one at
      // y by compareTo. The list is reordered in place and then returned.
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

   // scoring utility: problem 1 scores nothing, others 60 less 5 per extra attempt
    
   static int updateScore(int problem, int score, int attempts)
   {
      // Example: 1 attempt adds 60, 4 attempts add 45, 13 add 0; beyond that the added amount is
      // negative.
      if (problem > 1)
         score += (60 - ((attempts-1)*5));
       
      return score;
   }

} // pc2ScoreBoardV9
