/*
 * Holds one promoted app as four strings that the setters fill without checks, so each stays null
 * until set. The list screen's test parses the picture with Integer.parseInt, so a picture that is
 * not a decimal number fails there with NumberFormatException.
 */
package pl.com.melredor.autopromote;

/**
 * One promoted application: its name, a picture (a drawable resource id written as a decimal
 * string), a description and the link that its row opens.
 */
public class Application {

	private String name;
	private String picture;
	private String description;
	private String link;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
