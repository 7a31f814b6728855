/*
 * Splits a region file into 20 team-account files, each with a header line and nine tab-separated
 * account rows.
 */
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.security.SecureRandom;
import java.util.Scanner;

class writeTeams
{
	public static void main(String[] args) throws IOException
	{
		Scanner f = new Scanner(new File("UILCS2014RegionTeams.txt"));
		SecureRandom random = new SecureRandom();//each account gets its own random password
		for (int y = 1; y <= 20; y++)//for every region
		{
			String s = f.nextLine();
			// Conference and region come from fixed character positions in each region's header
			// line, and region must be a single digit.
			String conference = s.substring(11, 13);//conference
			int region = Integer.parseInt(s.substring(23, 24));//region
			s = String.format("%s%s%d", "Region2014teamList", conference, region);
			PrintWriter p = new PrintWriter(new FileWriter(s + ".txt"));
			p.println("site\taccount\tdisplayname\tpassword\tgroup\tpermdisplay\tpermlogin\texternalid\talias\tpermpassword");
			for (int x=1; x<10; x++)//for every team
			{
				// Each region covers eight districts; e.g. region 3, team 2 gives district 18.
				int district = ((region - 1) * 8) + x;
				String team = f.nextLine();//school name
				// The ninth team is labelled "WC" instead of a district number.
				String num = (x == 9 ? "WC" : "" + district);//district number, or WC for the ninth team
				String password = Long.toString(random.nextLong() >>> 1, 36);//random password
				p.printf("1\tteam%d\t%s%s_%s\t%s\t\ttrue\ttrue\t\t\ttrue\n", x, conference, num, team, password);
			}
			p.close();
		}
		f.close();
	}
}
