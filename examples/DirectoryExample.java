/*
 * Starts a Spring context from directory-context.xml, then prints one user and the users one level
 * under a search base, both through DAOFactory's user DAO.
 */
import com.hs.framework.directory.dao.DAOFactory;
import com.hs.framework.directory.info.User;

import java.util.List;

import javax.naming.directory.SearchControls;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/** Looks up a user by id and lists the users of a department (README). */
public class DirectoryExample {
	@SuppressWarnings("unchecked")
	public static void main(String[] args) {
		new ClassPathXmlApplicationContext("directory-context.xml");

		// Both arguments are required: args[0] is the user id and args[1] the search base, and a
		// missing one throws ArrayIndexOutOfBoundsException.
		User user = DAOFactory.getUserDAO().getUser(args[0]);
		System.out.println(user.getID() + " " + user.getName() + " / " + user.getDeptName() + " / " + user.getPositionName());

		List<User> users = DAOFactory.getUserDAO().getUserList(null, args[1], SearchControls.ONELEVEL_SCOPE, null, false);
		for (User u : users) System.out.println("  " + u.getID() + " " + u.getName());
	}
}
