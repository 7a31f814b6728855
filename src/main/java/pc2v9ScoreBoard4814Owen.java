/*
 * Builds two HTML reports from a PC^2 results page: load parses team rows from sumtimeNEW.html
 * into Team objects and reads the contest name, sort reorders the list in place, then fileOutput
 * writes one combined scoreboard table and teamScoreCard writes a separate table per team. The
 * static contestName and list are filled by load and read by both writers, so load must run first.
 * Scores come from updateScore, which is applied once per solved problem while a row is parsed.
 */
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Scanner;

import javax.print.attribute.standard.DateTimeAtCreation;

	public class pc2v9ScoreBoard4814Owen
	{
		static Scanner f;
		static PrintWriter out;
		static ArrayList<Team> list;
		static String path1, path2;
		static String contestName = "UIL Computer Science Hands-On Contest";
		/**
		 * Largest solve time seen in any team row during load; it only ever grows.
		 */
		static int latestTime = 0;
		
		//runs all the methods used in the program
		public static void main(String args[]) throws IOException
		{
			// Must come first, since sort and both writers use the list and contestName that load
			// sets.
			load();//loads the teams
			list = sort(list);//sorts the teams
			path1 = "UILScoreCardV9NEW.html";//file for scoreboard
			path2 = "UILTeamScoreCardV9.html";//file for team scorecard
			System.out.println("main");
			fileOutput(list, path1);//writes the scoreboard
			teamScoreCard(list, path2);// writes the team scorecard
		}
		
		//load method
		public static void load() throws IOException
		{
			//only works if contestName.txt exists in the same folder and has the contest name
			try{
			f = new Scanner(new File("contestName.txt"));
			contestName = f.nextLine();
			f.close();
			}catch(Exception e){ contestName = "UIL Computer Science Hands-On Contest";}//default name if no contestName.txt is available
			f = new Scanner(new File("sumtimeNEW.html"));//file that contains the html to get the teams
			// The page's first 18 lines are treated as header and skipped.
			for (int x=0; x < 18; x++)//skips the header lines
				f.nextLine();
			list = new ArrayList <Team>();
			while (f.hasNext())
			{
				// Each team occupies three lines, and only the first is parsed; the two after it
				// are read just to skip them.
				String s = f.nextLine();
				f.nextLine();
				f.nextLine();
				// A line containing "Submitted" ends the team rows, and nothing after it is read.
				if (s.indexOf("Submitted") >= 0)
					break;

			    // Drops the first 4 and last 5 characters of the row so that splitting on the cell
			    // separator leaves plain cell texts.
			    s = s.substring(4, s.length()-5);
				String [] cells = s.split("</td><td>");
				int time = 0;
	            int total = 0;
	            int score = 0;
	            int start = 1;
	            int problem=1;
	            // Cell 0 is the team name and the last cell is ignored, so problems are cells 1 to
	            // length-2; e.g. 14 cells give max 12. Both arrays are indexed by problem number,
	            // so index 0 is unused.
	            int max = cells.length - 2;
	            int [] plist = new int[max+1];
	            boolean [] correct = new boolean[max+1];
               for (int x = start; x<=max; x++)
	           {
		          String entry = cells[x];
		          int slash = entry.indexOf("/");
	              // A problem cell reads "attempts/rest"; a cell without a slash makes indexOf
	              // return -1 and this substring throw.
	              int attempts = Integer.parseInt (entry.substring (0, slash));
		          plist[problem] = attempts;
		          String timeText = entry.substring(slash+1);
		          // The problem counts as solved only when the text after the slash starts with a
		          // digit, which is then parsed as its solve time.
		          if (Character.isDigit(timeText.charAt(0)))
		          {
		        	  //updates times and scores
			         int solveTime = Integer.parseInt(timeText);
		          	 // The team's time is the latest of its solve times, not their sum.
		          	 if (solveTime>time)
		          	 	time=solveTime;
			          total = total + solveTime;
			          // Problem 1 never adds points; see updateScore.
			          score = updateScore(problem, score, attempts);
			          correct[problem] = true;
			          if (time > latestTime)
			          {
			        	  latestTime = time;
			          }
		           }
		          problem++;
    	       }
    	       String teamName = cells[0];
    	       //adds the team that was just read in
	           Team t = new Team (teamName, time, score, plist, correct);
	           list.add(t); 
	        }
	        f.close();
		}

		//method used for the scoreboard
		public static void fileOutput(ArrayList<Team> list, String file) throws IOException
		{
			PrintWriter out = new PrintWriter(new FileWriter(file));
			//html building
			out.println ("<html>");
			out.println ("<head>");
			out.println ("<title></title>");
			out.println ("</head>");
			out.println ("<body>");
			out.print("UIL PC^2 CONTEST SCOREBOARD - ");
			out.printf ("%s<br>\n", contestName);
			DateTimeAtCreation date = new DateTimeAtCreation(new Date());//gets the date and time
			out.println ("<strong><u>Date and Time: " + date + "</u></strong><br>");//date and time
			out.println("<table border=\"1\">");
			out.println("<tr><th><strong><u>Team</u></strong></th>");
			//column headers
			out.println ("<th>&#160;&#160;<strong><u>Score</u></strong>&#160;&#160;</th>");
			out.println ("<th>&#160;&#160;<strong><u>DR</u></strong>&#160;&#160;</th>");
			out.println ("<th>&#160;&#160;<strong><u>1</u></strong>&#160;&#160;</th>");
			out.println ("<th>&#160;&#160;<strong><u>2</u></strong>&#160;&#160;</th>");
			out.println ("<th>&#160;&#160;<strong><u>3</u></strong>&#160;&#160;</th>");
			out.println ("<th>&#160;&#160;<strong><u>4</u></strong>&#160;&#160;</th>");
			out.println ("<th>&#160;&#160;<strong><u>5</u></strong>&#160;&#160;</th>");
			out.println ("<th>&#160;&#160;<strong><u>6</u></strong>&#160;&#160;</th>");
			out.println ("<th>&#160;&#160;<strong><u>7</u></strong>&#160;&#160;</th>");
			out.println ("<th>&#160;&#160;<strong><u>8</u></strong>&#160;&#160;</th>");
			out.println ("<th>&#160;&#160;<strong><u>9</u></strong>&#160;&#160;</th>");
			out.println ("<th>&#160;&#160;<strong><u>10</u></strong>&#160;&#160;</th>");
			out.println ("<th>&#160;&#160;<strong><u>11</u></strong>&#160;&#160;</th>");
			out.println ("<th>&#160;&#160;<strong><u>12</u></strong>&#160;&#160;</th>");
			out.println("</tr>");
			String temp = "";
			for (Team t : list)
			{
				// Teams are grouped by the first character of their name, and a separator row is
				// written whenever it changes; temp starts empty so no separator comes before the
				// first team. A team with an empty name makes substring throw.
				boolean sameDivision = t.getName().substring(0,1).equals(temp);
				if (!temp.equals("") && !sameDivision)//division break
				{
					out.println("<tr><td>===================</td></tr>");
				}
				temp = t.getName().substring(0,1);
				// Each team's row is whatever Team's toString produces.
				out.println(t);
			}
			out.println("</table>");
			out.println ("</body>");
			out.println ("</html>");
			System.out.println("file output");
			out.close();
		}
		
		//method that writes the team scorecard
		public static void teamScoreCard(ArrayList<Team> list, String file) throws IOException
		{
			// Uses the static out field, unlike fileOutput, which uses a local writer.
			out = new PrintWriter(new FileWriter(file));
			//html building
			out.println("<html>");
			out.println("<head>");
			out.println("<title></title>");
			out.println("</head>");
			out.println("<body>");
			int y = 0;
			// Every team gets its own title, date, header row and one-row table, followed by four
			// line breaks.
			for (Team t : list)
			{
				DateTimeAtCreation date = new DateTimeAtCreation(new Date());//gets date and time
				out.println ("UIL PC^2 TEAM SCORECARD - ");//title
				out.printf ("%s<br>\n", contestName);
				//date and time
				out.println ("<strong><u>Date: " + date + "</u></strong><br>");
				out.println("<table border=\"1\">");
				out.println("<tr><th><strong><u>Team</u></strong></th>");
				//column headers
				out.println ("<th>&#160;&#160;<strong><u>Score</u></strong>&#160;&#160;</th>");
				out.println ("<th>&#160;&#160;<strong><u>DR</u></strong>&#160;&#160;</th>");
				out.println ("<th>&#160;&#160;<strong><u>1</u></strong>&#160;&#160;</th>");
				out.println ("<th>&#160;&#160;<strong><u>2</u></strong>&#160;&#160;</th>");
				out.println ("<th>&#160;&#160;<strong><u>3</u></strong>&#160;&#160;</th>");
				out.println ("<th>&#160;&#160;<strong><u>4</u></strong>&#160;&#160;</th>");
				out.println ("<th>&#160;&#160;<strong><u>5</u></strong>&#160;&#160;</th>");
				out.println ("<th>&#160;&#160;<strong><u>6</u></strong>&#160;&#160;</th>");
				out.println ("<th>&#160;&#160;<strong><u>7</u></strong>&#160;&#160;</th>");
				out.println ("<th>&#160;&#160;<strong><u>8</u></strong>&#160;&#160;</th>");
				out.println ("<th>&#160;&#160;<strong><u>9</u></strong>&#160;&#160;</th>");
				out.println ("<th>&#160;&#160;<strong><u>10</u></strong>&#160;&#160;</th>");
				out.println ("<th>&#160;&#160;<strong><u>11</u></strong>&#160;&#160;</th>");
				out.println ("<th>&#160;&#160;<strong><u>12</u></strong>&#160;&#160;</th>");
				out.println("</tr>");
				out.println(t);
				out.println("</table>");
				for (int x=0; x<4; x++)
				{
					out.println("<br>");
				}
				y++;
				if (y%5 == 0)//extra space after every fifth team
				{
					out.println("<br>");
				}
			}
			out.println("</body>");
			out.println("</html>");
			out.close();
		}
		
		//sorts the teams
		static ArrayList <Team> sort (ArrayList<Team> list)
		{
			// Exchange sort: position x is swapped with any later team for which compareTo returns
			// below zero, so afterwards no earlier team compares below a later one. It reorders
			// the given list and returns that same list.
			for (int x=0; x< list.size()-1; x++)
				for (int y=x+1; y< list.size(); y++)
					if (list.get(x).compareTo(list.get(y))<0)
						list = swap(list, x, y);
			return (list);
		}

		//swaps teams in relation to the sort
		static ArrayList<Team> swap (ArrayList<Team> list, int x, int y)
		{
			Team temp = list.get (x);
			list.set (x, list.get(y));
			list.set(y, temp);
			return (list);
		}

		//updates the scores
		static int updateScore (int problem, int score, int attempts)
		{
			// Each solved problem after the first adds 60 minus 5 per extra attempt; e.g. problem
			// 3 on the second attempt adds 55, and problem 1 adds nothing.
			if (problem>1)	
			score = score + 60 - (attempts-1)*5;
			return(score);
		}
	}
