# Writes aapt's res/values/public.xml from R.java, so the compiled resources keep R's ids.
# A style's resource name has dots where its R field has underscores.
BEGIN { print "<resources>" }
/final class [a-z]+ \{/ { type = $5 }
/static int / {
  split($4, field, /[=;]/)
  name = field[1]
  if (type == "style") gsub(/_/, ".", name)
  printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, field[2]
}
END { print "</resources>" }
