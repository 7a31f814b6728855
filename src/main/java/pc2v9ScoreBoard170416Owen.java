/*
 * Reads the contest name and the team rows of sumtime.html, scores each team as its row is parsed,
 * and orders teams by division, score and latest solve time. From that order it writes an HTML
 * scoreboard and an HTML page of per-team scorecards. main calls load, sort, fileOutput and
 * teamScoreCard in sequence, all sharing the static list and contestName. latestTime collects the
 * largest solve time of any team during load. Team provides the comparison used by sort and the
 * table cells written for each row.
 */
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Scanner;

import javax.print.attribute.standard.DateTimeAtCreation;

public class pc2v9ScoreBoard170416Owen
{
   static Scanner input; 
   static PrintWriter out;
   static ArrayList<Team> list;
   static String path1;
   static String path2;
   /**
    * Used as the title unless contestName.txt supplies a first line.
    */
   static String contestName = "UIL Computer Science Hands-On Contest";
	/**
	 * Raised in load to the largest latest-solve time over all teams.
	 */
	static int latestTime = 0;
   public static void main(String[] args) throws IOException
   {
      load();
      list = sort(list);
      
      path1 = "UILScoreCardV9.html";
      path2 = "UILTeamScoreCardV9.html";
      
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
   		// Any exception while opening or reading the name file falls back to the default title,
   		// including a file with no lines.
   		contestName = "UIL Computer Science Hands-On Contest";        
   	}
      
      // html data containing scores in tables
      
      input = new Scanner(new File("sumtime.html"));
   
      // skip header lines of sumtime.html
   
      for (int x = 0; x < 18; x++)          
         input.nextLine();             
     
      list = new ArrayList<Team>();    
   
      while(input.hasNext())
      {
         // The row is used untrimmed, so the cuts below assume it starts with <td> and ends with
         // </td> exactly.
         String s = input.nextLine();
         
         input.nextLine();
         // The two lines after each data row are discarded, so each team takes three lines. A kept
         // row containing "Submitted" then stops the loop.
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
         // Example: 15 cells mean problems 1 to 13, the divisional plus twelve, sized to fit
         // arrays of length 14.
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
            
            // For an entry like "1/20", the digit after the slash marks it solved at time 20 with
            // 60 points. An entry like "2/No" keeps 2 attempts but leaves correct false.
            if (Character.isDigit(timeText.charAt(0)))  // test digit or text
            {
               int solveTime = Integer.parseInt(timeText);
               
               // contest time will be longest completion time
               
               if (solveTime > time) 
                  time = solveTime; 
              
               total += solveTime;      // accumulate scoring time per contest
                  
               // The divisional is parsed like any problem and can set time, but updateScore adds
               // nothing for problem 1.
               score = updateScore(problem, score, attempts);
                     
               correct[problem] = true;
					
					// Compared after this team's time is updated, so the global maximum stays
					// current row by row.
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
      // This is a local writer, independent of the static out that teamScoreCard assigns.
      PrintWriter out = new PrintWriter(new FileWriter(file));
      
      out.println("<html>");
      out.println("<head>");
      out.println("<title></title>"); 	
      out.println("</head>");
      out.println("<body>");
      
		// The title is printed without a line break, so the contest name follows it on the same
		// line.
		out.print("UIL PC^2 CONTEST SCOREBOARD - ");
		
      out.printf("%s<br>\n", contestName);
     
      DateTimeAtCreation date = new DateTimeAtCreation(new Date());
      out.println("<strong><u>Date and Time: " + date + "</u></strong><br>");
      
      // Thirteen problem columns follow Team and Score: DR, then 1 to 12.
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
       
      String temp = "";

      for (Team t : list)
      {   
         boolean sameDivision = t.getName().substring(0,1).equals(temp);
        
         // separator row between divisions
       
         if (!temp.equals("") && !sameDivision)
         {
            // A separator row is added each time the first character of the name changes, relying
            // on sort having kept divisions contiguous. No separator precedes the first team
            // because temp starts empty.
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
     
      // Number of cards written so far, driving the extra spacing below.
      int y = 0;
      out.println("<html>");
      out.println("<head>");
      out.println("<title></title>");
      out.println("</head>");
      out.println("<body>");
     
      for (Team t : list)
      {
   		 // A new stamp is made for each card, so cards carry their own write time.
   		 DateTimeAtCreation date = new DateTimeAtCreation(new Date());
   		 out.println("UIL PC^2 TEAM SCORECARD - ");
   		
   		 out.printf("%s<br>\n", contestName);
          
   		 out.println("<strong><u>Date: " + date + "</u></strong><br>");

   		 // scorecard table
   		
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
   		 
   		 // Each card gets four breaks, and one more when y reaches 5, 10, 15 and so on.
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
      // Pairwise exchange: whenever compareTo says the team at x belongs after the one at y, the
      // two trade places. That takes n(n-1)/2 comparisons over the same list.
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
      // Example: 2 attempts add 55, 5 attempts add 40, and 13 attempts add 0.
      if (problem > 1)
         score += (60 - ((attempts-1)*5));
       
      return score;
   }

} // pc2v9ScoreBoard170416Owen
